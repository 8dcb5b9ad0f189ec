// Stand-in for the Facebook SDK's GetTokenLoginMethodHandler: completes the login of its client
// with the bundle it gets. No network, so no user-info lookup either.
package com.facebook.login;

import android.os.Bundle;

public class GetTokenLoginMethodHandler {
    public final LoginClient loginClient;

    public GetTokenLoginMethodHandler(LoginClient loginClient) {
        this.loginClient = loginClient;
    }

    /** Takes the get-token service's bundle; the stand-in goes straight on to completion. */
    public void getTokenCompleted(LoginClient.Request request, Bundle bundle) {
        onComplete(request, bundle);
    }

    /** Completes the login with a successful result that carries the bundle. */
    public void onComplete(LoginClient.Request request, Bundle bundle) {
        loginClient.complete(new LoginClient.Result(request, bundle, null, null));
    }
}

// Stand-in for the Facebook SDK's GetTokenLoginMethodHandler: completes the login of its client
// (O9O) with the bundle it gets. No network, so no user-info lookup either.
package com.facebook.login;

import android.os.Bundle;

public class GetTokenLoginMethodHandler {
    public final LoginClient O9O;

    public GetTokenLoginMethodHandler(LoginClient loginClient) {
        this.O9O = loginClient;
    }

    /** Takes the get-token service's bundle; the stand-in goes straight on to completion. */
    public void tof6(LoginClient.Request request, Bundle bundle) {
        pRDV3c2(request, bundle);
    }

    /** Completes the login with a successful result that carries the bundle. */
    public void pRDV3c2(LoginClient.Request request, Bundle bundle) {
        O9O.TdvR10vw(new LoginClient.Result(request, bundle, null, null));
    }
}

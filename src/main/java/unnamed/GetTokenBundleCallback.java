/*
 * Bundle callback that hands each received Bundle, together with the login request captured at
 * construction, to the handler's getTokenCompleted.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;

public class GetTokenBundleCallback implements LoginCallbacks.BundleCallback {
    public final LoginClient.Request request;
    public final GetTokenLoginMethodHandler handler;
    @Override
    public void onSuccess(Bundle values){
        handler.getTokenCompleted(this.request,values);
    }

    public GetTokenBundleCallback(GetTokenLoginMethodHandler handler, LoginClient.Request request) {
        this.handler = handler;
        this.request = request;
    }
}

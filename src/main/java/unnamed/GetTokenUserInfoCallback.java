/*
 * Completes a token login after a Graph user lookup. On success, the returned id is added to the
 * bundle under the platform user-id key, and the handler finishes with the stored request. A
 * missing id or a Graph error instead completes the login client with an error result.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTokenUserInfoCallback implements GraphRequestCallbacks.GraphCallback {
    public final GetTokenLoginMethodHandler handler;
    public final Bundle bundle;
    public final LoginClient.Request request;

    public GetTokenUserInfoCallback(GetTokenLoginMethodHandler handler, Bundle bundle, LoginClient.Request request) {
        this.handler = handler;
        this.bundle = bundle;
        this.request = request;
    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            // getString throws JSONException when the response has no id, which routes to the
            // error path.
            this.bundle.putString("com.facebook.platform.extra.USER_ID", data.getString("id"));
            this.handler.onComplete(this.request, this.bundle);
        } catch(JSONException ex) {
            LoginClient loginClient = this.handler.loginClient;
            // The error result targets the client's pending request, not the request stored here.
            loginClient.complete(LoginClient.Result.createErrorResult(loginClient.getPendingRequest(), "Caught exception", ex.getMessage()));
        }
    }

    @Override
    public void onError(FacebookException error) {
        LoginClient loginClient = this.handler.loginClient;
        loginClient.complete(LoginClient.Result.createErrorResult(loginClient.getPendingRequest(), "Caught exception", error.getMessage()));
    }
}

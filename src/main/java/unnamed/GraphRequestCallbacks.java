package unnamed;

import com.facebook.FacebookException;

import org.json.JSONObject;

public final class GraphRequestCallbacks {
    /** Gets a graph response, or the error the request ended with. */
    public interface GraphCallback {
        void onSuccess(JSONObject data);

        void onError(FacebookException error);
    }
}

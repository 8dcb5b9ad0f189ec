package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;

/**
 * The like state of one object: what the user sees, what the server has, and the request on its way.
 */
public class LikeController {
    public static final String TAG = "LikeController";

    public boolean objectLiked;
    public boolean likedOnServer;
    public boolean requestPending;
    public String unlikeToken;
    public LikePublishTask publishTask;
    public EventLogger eventLogger = new EventLogger();

    public static void setRequestPending(LikeController controller, boolean pending) {
        controller.requestPending = pending;
    }

    public static void setUnlikeToken(LikeController controller, String unlikeToken) {
        controller.unlikeToken = unlikeToken;
    }

    public static void setLikedOnServer(LikeController controller, boolean liked) {
        controller.likedOnServer = liked;
    }

    public static EventLogger getEventLogger(LikeController controller) {
        return controller.eventLogger;
    }

    /**
     * The change did not reach the server, so the user sees the state from before it again.
     */
    public static void notifyFailure(LikeController controller, boolean likedBefore) {
        controller.objectLiked = likedBefore;
        controller.eventLogger.logSdkEvent("like_error", null, null);
    }

    /**
     * The user may have toggled while a request was on its way: what they see now goes out when
     * the server has something else.
     */
    public static void publishPendingChange(LikeController controller, Bundle analyticsParameters) {
        if (controller.objectLiked != controller.likedOnServer) {
            controller.requestPending = true;
            controller.publishTask = new LikePublishTask(controller, analyticsParameters);
        }
    }

    /** The answer to a like request: an error, or the token that undoes the like. */
    public static class LikeRequest {
        public FacebookException error;
        public String unlikeToken;
    }

    /** Forwards the like events to the log, as the app has no analytics service. */
    public static class EventLogger {
        public void logSdkEvent(String eventName, Double valueToSum, Bundle parameters) {
            Log.i(TAG, eventName + " " + valueToSum + " " + parameters);
        }
    }
}

/*
 * Robolectric tests for callbacks and helpers around the login and share SDK: a user id store that
 * reads default preferences once, a value putter for Bundle and JSON, get-token callbacks that
 * complete a login client, a listener that settles a like controller after a request batch, a
 * login button runnable, share parameters in two key forms and a pending-call registry. Tests that
 * depend on static fields clear them first, because those values persist between tests. The like
 * test drives one controller through three passes, so its state and the captured log carry over
 * from one pass to the next.
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.facebook.GraphRequestBatch;
import com.facebook.FacebookException;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.model.ShareContent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SocialCallbacksTest {
    /**
     * The preference key under which the user id store looks up the id in the default shared
     * preferences.
     */
    static final String ID_KEY = "com.facebook.appevents.AnalyticsUserIDStore.userID";

    @Test
    public void analyticsUserIdIsLoadedOnce() {
        // The loaded flag is static, so it is cleared first to start from an unloaded store.
        AnalyticsUserIdStore.loaded = false;
        AnalyticsUserIdStore.ensureUserIdLoaded();
        assertNull(AnalyticsUserIdStore.userId);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ID_KEY, "u1").commit();
        // Once loaded, the store does not read preferences again, so the newly written id stays
        // unseen until loaded is reset.
        AnalyticsUserIdStore.ensureUserIdLoaded();
        assertNull(AnalyticsUserIdStore.userId);
        AnalyticsUserIdStore.loaded = false;
        AnalyticsUserIdStore.ensureUserIdLoaded();
        assertEquals("u1", AnalyticsUserIdStore.userId);
    }

    @Test
    public void bundleValuePutterWritesDoublesOnly() throws Exception {
        Bundle bundle = new Bundle();
        JSONObject json = new JSONObject();
        BundleValuePutter putter = new BundleValuePutter();
        // Doubles go into the Bundle and strings into the JSON object; a String value bound for a
        // Bundle fails with ClassCastException, so the Bundle path casts to Double.
        putter.write(bundle, "v", 2.5);
        putter.write(json, "s", "text");
        assertEquals(2.5, bundle.getDouble("v"), 0);
        assertEquals("text", json.get("s"));
        assertThrows(ClassCastException.class, () -> putter.write(bundle, "w", "2.5"));
    }

    @Test
    public void getTokenCallbacksCompleteTheLogin() throws Exception {
        LoginClient.Request request = new LoginClient.Request();
        LoginClient client = new LoginClient(request);
        GetTokenLoginMethodHandler handler = new GetTokenLoginMethodHandler(client);
        Bundle bundle = new Bundle();
        // The bundle callback completes the client with the request and the very Bundle it
        // received.
        new GetTokenBundleCallback(handler, request).onSuccess(bundle);
        assertSame(request, client.result.request);
        assertSame(bundle, client.result.bundle);

        GetTokenUserInfoCallback callback = new GetTokenUserInfoCallback(handler, new Bundle(), request);
        // The user-info callback copies the JSON id into the result bundle under the platform
        // USER_ID key.
        callback.onSuccess(new JSONObject("{\"id\":\"42\"}"));
        assertEquals("42", client.result.bundle.getString("com.facebook.platform.extra.USER_ID"));
        // Without an id the callback completes with an error result typed Caught exception whose
        // message names the missing key; onError passes the exception's message through.
        callback.onSuccess(new JSONObject());
        assertSame(request, client.result.request);
        assertEquals("Caught exception", client.result.errorType);
        assertTrue(client.result.errorMessage.contains("id"));
        callback.onError(new FacebookException("offline"));
        assertEquals("offline", client.result.errorMessage);
    }

    @Test
    public void likeCompleteListenerUpdatesTheController() {
        Bundle params = new Bundle();
        LikeController controller = new LikeController();
        LikeController.LikeRequest request = new LikeController.LikeRequest();
        request.unlikeToken = "";
        controller.objectLiked = true;
        controller.requestPending = true;
        // First pass: the object is still liked, so the listener clears the pending flag, marks it
        // liked on the server, logs did_like and drops the publish task; the empty unlike token
        // leaves the controller's token null.
        new LikeCompleteListener(new LikePublishTask(controller, params), request).onBatchCompleted(new GraphRequestBatch());
        assertFalse(controller.requestPending);
        assertNull(controller.unlikeToken);
        assertTrue(controller.likedOnServer);
        assertTrue(ShadowLog.getLogsForTag(LikeController.TAG).get(0).msg.startsWith("fb_like_control_did_like"));
        assertNull(controller.publishTask);

        // Second pass: the object was unliked meanwhile, so the token t is kept, the request stays
        // pending and a new publish task reuses the same analytics parameters.
        controller.objectLiked = false;
        request.unlikeToken = "t";
        new LikeCompleteListener(new LikePublishTask(controller, params), request).onBatchCompleted(new GraphRequestBatch());
        assertEquals("t", controller.unlikeToken);
        assertTrue(controller.requestPending);
        assertSame(params, controller.publishTask.analyticsParameters);

        controller.objectLiked = true;
        // Third pass: with an error the pending flag clears and objectLiked reverts to false; log
        // entries accumulate across passes, so the error entry is at index 2.
        request.error = new FacebookException("denied");
        new LikeCompleteListener(new LikePublishTask(controller, params), request).onBatchCompleted(new GraphRequestBatch());
        assertFalse(controller.requestPending);
        assertFalse(controller.objectLiked);
        assertTrue(ShadowLog.getLogsForTag(LikeController.TAG).get(2).msg.startsWith("like_error"));
    }

    @Test
    public void loginButtonRunnableHandsOverTheSettings() {
        LoginButton button = new LoginButton(RuntimeEnvironment.getApplication());
        AppSettings settings = new AppSettings();
        // The runnable passes the settings through ToolTipSettingsTask to the button, which keeps
        // the same object.
        new LoginButtonRunnable(new ToolTipSettingsTask(button), settings).run();
        assertSame(settings, button.toolTipSettings);
    }

    @Test
    public void shareParametersCarryIdContentAndFeed() {
        PendingResult call = new PendingResult(7);
        Uri link = Uri.parse("https://example.com/photo");
        // The parameters carry the call's request id, the content link and the feed flag, written
        // once under platform-prefixed legacy keys and once under bare keys.
        ShareParameters parameters = new ShareParameters(new ShareRequestFactory.ShareBuilder(), call,
                new ShareContent(link), true);
        Bundle legacy = parameters.getLegacyParameters(), current = parameters.getParameters();
        assertEquals(call.requestId.toString(), legacy.getString("com.facebook.platform.extra.CALL_ID"));
        assertEquals(link, legacy.getParcelable("com.facebook.platform.extra.LINK"));
        assertTrue(legacy.getBoolean("com.facebook.platform.extra.FEED"));
        assertEquals(call.requestId.toString(), current.getString("CALL_ID"));
        assertEquals(link, current.getParcelable("LINK"));
        assertTrue(current.getBoolean("FEED"));
    }

    @Test
    public void registeringReplacesThePendingCall() {
        // pendingRequest is static, so it is cleared before registering.
        PendingResult.pendingRequest = null;
        PendingResult first = new PendingResult(1), second = new PendingResult(2);
        // register returns false for the first call, made with nothing pending, and true for the
        // second, which replaces it as the pending call.
        assertFalse(first.register());
        assertTrue(second.register());
        assertSame(second, PendingResult.pendingRequest);
    }
}

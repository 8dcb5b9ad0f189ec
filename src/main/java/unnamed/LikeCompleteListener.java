/*
 * Handles the end of a like request batch. It first clears the controller's pending flag. On error
 * it reports failure and stops. On success it stores the unlike token, marks the like as saved on
 * the server, logs the like event, and publishes any pending change, all with the task's analytics
 * parameters.
 */
package unnamed;

public class LikeCompleteListener implements com.facebook.GraphRequestBatch.Callback {
    public final LikePublishTask owner;
    public final LikeController.LikeRequest result;

    public LikeCompleteListener(LikePublishTask owner, LikeController.LikeRequest result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onBatchCompleted(com.facebook.GraphRequestBatch batch) {
        // Cleared before branching, so both the error path and the success path leave the
        // controller not pending.
        LikeController.setRequestPending(this.owner.controller, false);
        LikeController.LikeRequest likeRequest = this.result;
        if (likeRequest.error != null) {
            LikeController.notifyFailure(this.owner.controller, false);
            return;
        }
        LikeController.setUnlikeToken(this.owner.controller, Utility.coerceIfEmpty(likeRequest.unlikeToken, null));
        LikeController.setLikedOnServer(this.owner.controller, true);
        LikeController.getEventLogger(this.owner.controller).logSdkEvent("fb_like_control_did_like", null, this.owner.analyticsParameters);
        LikeController.publishPendingChange(this.owner.controller, this.owner.analyticsParameters);
    }
}

package unnamed;

import android.os.Bundle;

/**
 * A like state on its way to the server for a controller; LikeCompleteListener gets its answer.
 */
public class LikePublishTask {
    public final LikeController controller;
    public final Bundle analyticsParameters;

    public LikePublishTask(LikeController controller, Bundle analyticsParameters) {
        this.controller = controller;
        this.analyticsParameters = analyticsParameters;
    }
}

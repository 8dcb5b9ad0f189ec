/*
 * Supplies the two parameter bundles for one share request. Both getters pass the pending result's
 * requestId, the share content and the feed flag to HierarchyUtils, one to its legacy builder and
 * one to its current builder.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.share.model.ShareContent;

public class ShareParameters implements ShareParamsProvider {
    public final ShareContent shareContent;
    public final PendingResult callInfo;
    public final boolean feedShare;

    @Override
    public Bundle getLegacyParameters() {
        return HierarchyUtils.createLegacyParameters(this.callInfo.requestId, this.shareContent, this.feedShare);
    }

    @Override
    public Bundle getParameters() {
        return HierarchyUtils.createParameters(this.callInfo.requestId, this.shareContent, this.feedShare);
    }

    /**
     * callInfo must be non-null, since both getters read its requestId.
     */
    public ShareParameters(ShareRequestFactory.ShareBuilder builder, PendingResult pendingResult, ShareContent content, boolean feedShare) {
        this.callInfo = pendingResult;
        this.shareContent = content;
        this.feedShare = feedShare;
    }
}

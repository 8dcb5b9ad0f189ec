package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Click handler for the adapter's load-more footer that restarts loading when the footer is in a
 * failed or ended state.
 */
public class RetryClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;

    @Override
    public void onClick(View view) {
        // Failed (3) always loads more; ended (4) only when taps on the ended footer are enabled.
        if (BaseQuickAdapter.getLoadMoreView(adapter).loadMoreStatus == 3) {
            adapter.notifyLoadMoreToLoading();
        }
        // The status is read again here, after the first branch may already have started loading;
        // any other status leaves the click ignored.
        if (BaseQuickAdapter.isEnableLoadMoreEndClick(adapter) && BaseQuickAdapter.getLoadMoreView(adapter).loadMoreStatus == 4) {
            adapter.notifyLoadMoreToLoading();
        }
    }

    public RetryClickListener(BaseQuickAdapter baseQuickAdapter) {
        this.adapter = baseQuickAdapter;
    }
}

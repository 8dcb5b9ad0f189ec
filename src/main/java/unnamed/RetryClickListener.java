package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RetryClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;

    @Override
    public void onClick(View view) {
        // State 3 always triggers RkIc; state 4 does so only when tof6 holds.
        if (BaseQuickAdapter.TdvR10vw(adapter).LAA8XN8L == 3) {
            adapter.RkIc();
        }
        if (BaseQuickAdapter.tof6(adapter) && BaseQuickAdapter.TdvR10vw(adapter).LAA8XN8L == 4) {
            adapter.RkIc();
        }
    }

    public RetryClickListener(BaseQuickAdapter baseQuickAdapter) {
        this.adapter = baseQuickAdapter;
    }
}

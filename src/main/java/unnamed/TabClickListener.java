package unnamed;

import android.view.View;

import com.astuetz.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener {
    public final PagerSlidingTabStrip tabStrip;
    public final int tabIndex;

    public TabClickListener(PagerSlidingTabStrip pagerSlidingTabStrip, int i) {
        tabStrip = pagerSlidingTabStrip;
        tabIndex = i;
    }

    @Override
    public void onClick(View view) {
        // Clicking another tab switches pages; clicking the current tab calls qcF instead.
        if (PagerSlidingTabStrip.pRDV3c2(tabStrip).getCurrentItem() != tabIndex) {
            // Read before setCurrentItem, so the child passed is the previously selected tab.
            PagerSlidingTabStrip.tof6(tabStrip, PagerSlidingTabStrip.cUOUv(tabStrip).getChildAt(PagerSlidingTabStrip.pRDV3c2(tabStrip).getCurrentItem()));
            PagerSlidingTabStrip.pRDV3c2(tabStrip).setCurrentItem(tabIndex);
            return;
        }
        PagerSlidingTabStrip.qcF(tabStrip);
    }
}

/*
 * Click handler for one tab of the strip, bound to that tab's index.
 */
package unnamed;

import android.view.View;

import com.astuetz.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener {
    public final PagerSlidingTabStrip tabStrip;
    public final int tabIndex;

    public TabClickListener(PagerSlidingTabStrip tabStrip, int tabIndex) {
        this.tabStrip = tabStrip;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View view) {
        // Clicking another tab switches pages; clicking the current tab reports a reselect.
        if (PagerSlidingTabStrip.getPager(tabStrip).getCurrentItem() != tabIndex) {
            // The old tab is deselected before the pager moves, because afterwards getCurrentItem
            // would return tabIndex and the old tab's view could no longer be found.
            PagerSlidingTabStrip.notSelected(tabStrip, PagerSlidingTabStrip.getTabsContainer(tabStrip).getChildAt(PagerSlidingTabStrip.getPager(tabStrip).getCurrentItem()));
            PagerSlidingTabStrip.getPager(tabStrip).setCurrentItem(tabIndex);
            return;
        }
        PagerSlidingTabStrip.notifyTabReselected(tabStrip);
    }
}

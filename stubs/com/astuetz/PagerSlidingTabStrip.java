// Stand-in for com.astuetz.PagerSlidingTabStrip (the tab strip library), whose served build lacks
// the members this app calls: one tab per page over an androidx ViewPager, nothing more.
package com.astuetz;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import unnamed.TabClickListener;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    public final LinearLayout tabsContainer;
    public ViewPager pager;
    public OnTabReselectedListener tabReselectedListener;

    public PagerSlidingTabStrip(Context context) {
        super(context);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
    }

    // One tab per page, titled by the adapter; the pager's page is the selected tab.
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        tabsContainer.removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(new TabClickListener(this, i));
            tab.setSelected(i == viewPager.getCurrentItem());
            tabsContainer.addView(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabsContainer.getChildAt(position).setSelected(true);
            }
        });
    }

    public static ViewPager getPager(PagerSlidingTabStrip strip) {
        return strip.pager;
    }

    public static LinearLayout getTabsContainer(PagerSlidingTabStrip strip) {
        return strip.tabsContainer;
    }

    public static void notSelected(PagerSlidingTabStrip strip, View tab) {
        tab.setSelected(false);
    }

    // The current tab was tapped again.
    public static void notifyTabReselected(PagerSlidingTabStrip strip) {
        if (strip.tabReselectedListener != null) {
            strip.tabReselectedListener.onTabReselected(strip.pager.getCurrentItem());
        }
    }
}

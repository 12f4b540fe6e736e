/*
 * Horizontally scrolling strip holding a LinearLayout of equal-width text tabs, built from a
 * ViewPager's adapter. setViewPager creates one tab per page and makes each tab's click switch the
 * pager. It also listens for page changes so that select can restyle the tabs. select runs once at
 * the end, so the current page is highlighted before any swipe.
 */
package com.callario.taoxiaole.base.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs, one per page of a ViewPager, titled with the adapter's page titles. Clicking a
 * tab shows its page; the current page's tab is red and underlined.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED = Color.parseColor("#FFE8453C");
    private static final int NORMAL = Color.parseColor("#FF666666");
    /**
     * The scroll view's only child; select casts every child to TextView, so it must hold only
     * tabs.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab row stretch to the full width when the tabs need less room than the strip.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager must already have its adapter, and tabs are built from its count at this moment.
     * Pages added later get no tab until this is called again. Each call adds one more page-change
     * listener to the pager.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the field, not the argument, so a click switches the pager from the
                    // latest setViewPager call.
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the strip equally, e.g. four tabs take a quarter each.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    /**
     * Restyles every tab, and only the tab at position gets the selected state, color and
     * underline. A position outside the range leaves every tab unselected.
     */
    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED : NORMAL);
            tab.getPaint().setUnderlineText(i == position);
            // The underline is a paint flag, not a view property, so the tab must be redrawn to
            // show it.
            tab.invalidate();
        }
    }
}

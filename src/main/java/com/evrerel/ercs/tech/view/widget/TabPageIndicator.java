/*
 * Builds one equal-width TextView tab per page of the pager's adapter and links the two both ways.
 * A tab tap calls setCurrentItem, and a page change listener recolors the tabs through select. The
 * pager needs its adapter set before setViewPager, and setViewPager must run before
 * makeUpdateNotify, which reads viewPager.
 */
package com.evrerel.ercs.tech.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.view.R;

/**
 * A row of tabs, one per page of a ViewPager, titled with the adapter's page titles. A tap on a
 * tab shows its page; the shown page's tab is highlighted. makeUpdateNotify puts a red dot on a
 * tab until its page is shown.
 */
public class TabPageIndicator extends LinearLayout {
    private ViewPager viewPager;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener keeps its own tab index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, ThemeUtil.dpToPx(getContext(), 10), 0, ThemeUtil.dpToPx(getContext(), 10));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row equally between the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Colors the tabs for the page already shown, since onPageSelected only fires on later
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(getResources().getColor(i == position ? R.color.bgcor3 : R.color.cor4));
            if (i == position) {
                // Clearing the compound drawables removes the dot once that tab's page is
                // selected.
                tab.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /** Marks the tab at that position as having news, unless its page is the one shown. */
    public void makeUpdateNotify(int position) {
        if (position < 0 || position >= getChildCount() || viewPager.getCurrentItem() == position) {
            return;
        }
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#df5e55"));
        int size = ThemeUtil.dpToPx(getContext(), 6);
        // setCompoundDrawables draws a drawable within its own bounds, so a 6 dp square is set
        // first. The dot sits to the right of the tab text.
        dot.setBounds(0, 0, size, size);
        ((TextView) getChildAt(position)).setCompoundDrawables(null, null, dot, null);
    }
}

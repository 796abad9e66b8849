/*
 * The adapter builds one text page per entry of PAGES when needed and removes it when the
 * ViewPager lets go of it. The page listener shows the start button only on the last page, and a
 * click on that button calls showLoginActivity.
 */
package com.evrerel.ercs.biz.login.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerel.ercs.biz.login.R;
import com.evrerel.ercs.tech.view.activity.ActivityEx;

/**
 * The guide shown on the first start: a few pages the user swipes through; the start button on
 * the last page hands on to the subclass, which decides where the user goes next.
 */
public abstract class AbstractYinDaoActivity extends ActivityEx {

    /**
     * String resources of the pages, in order. Their count is both the page count and the test for
     * the last page.
     */
    private static final int[] PAGES = {R.string.yindao_page_1, R.string.yindao_page_2, R.string.yindao_page_3};

    private View btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yindao);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_yindao);
        btnStart = findViewById(R.id.btn_yindao_start);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's view is also its key object, because instantiateItem returns the
                // view itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without attaching, because the adapter must add the page to the
                // container itself and then return it.
                TextView page = (TextView) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.item_yindao_page, container, false);
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, only position 2 shows the button. onPageSelected does not fire
                // for the page shown at start, so the layout sets the button's first visibility.
                btnStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginActivity();
            }
        });
    }

    /** Leaves the guide: to the login, or on for an account that is already logged in. */
    public abstract void showLoginActivity();
}

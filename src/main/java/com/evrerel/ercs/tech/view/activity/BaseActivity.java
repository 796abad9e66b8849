/*
 * Finds the toolbar after every form of setContentView and makes it the action bar.
 * dispatchTouchEvent sees each touch before any child view does, and closes the screen through
 * onBackPressed on a long rightward swipe from the left edge. mToolbar stays null when the layout
 * has no Toolbar with id toolbar, and initNavigation then does nothing.
 */
package com.evrerel.ercs.tech.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.evrerel.ercs.tech.view.R;

/**
 * Base of the screens: ActivityEx's bookkeeping, plus the toolbar of the layout (id toolbar, see
 * layout/toolbar) as the action bar, its back button (initNavigation) and swipe-right-to-close.
 */
public class BaseActivity extends ActivityEx {
    public Toolbar mToolbar;
    private boolean swipeBackEnable = true;
    private float downX, downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title comes from the layout's toolbar, so the window has none of its own.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is attached, so findViewById can reach the toolbar. All three
        // overloads do this.
        findToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        findToolbar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        findToolbar();
    }

    private void findToolbar() {
        View v = findViewById(R.id.toolbar);
        if (v instanceof Toolbar) {
            mToolbar = (Toolbar) v;
            setSupportActionBar(mToolbar);
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Shows the navigation (back) icon on the toolbar; 0 means the default back arrow.
     */
    public void initNavigation(int navigationIconRes, View.OnClickListener listener) {
        if (mToolbar == null) return;
        mToolbar.setNavigationIcon(navigationIconRes == 0 ? R.drawable.nav_icon_back_5 : navigationIconRes);
        mToolbar.setNavigationOnClickListener(listener);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }

    /**
     * A swipe to the right that starts at the left edge closes the screen, while enabled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            // The edge strip is 24 dp wide, e.g. 72 px at density 3.
            float edge = 24 * getResources().getDisplayMetrics().density;
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // The press start is kept for the matching ACTION_UP; moves in between are
                // ignored.
                downX = ev.getX();
                downY = ev.getY();
            } else if (ev.getAction() == MotionEvent.ACTION_UP && downX <= edge) {
                float dx = ev.getX() - downX;
                // The swipe must reach past a third of the screen width and move at least twice as
                // far sideways as vertically. On a 1080 px screen, down at x 40 and up at x 500
                // with 100 px of vertical drift gives dx 460 > 360 and 460 > 200, so the screen
                // closes.
                if (dx > getResources().getDisplayMetrics().widthPixels / 3f && dx > 2 * Math.abs(ev.getY() - downY)) {
                    onBackPressed();
                    // Consuming the UP keeps children from turning the swipe into a click.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}

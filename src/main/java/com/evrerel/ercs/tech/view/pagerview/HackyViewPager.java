/*
 * A ViewPager whose touch handlers return false instead of letting an IllegalArgumentException
 * escape. PhotoViewAttacher pairs with it by stopping the pager from intercepting touches while a
 * photo is zoomed or pinched.
 */
package com.evrerel.ercs.tech.view.pagerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pages: the touch-slop errors that pinching inside a page can raise are
 * swallowed instead of crashing.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // A caught exception counts as an event that was not intercepted, so the child keeps
            // the touch.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // A caught exception is reported as an unhandled touch instead of reaching the caller.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

/*
 * Checks ViewUtil's tap throttling against Robolectric's controllable SystemClock, plus the hit
 * test of a touch point against a view's on-screen rectangle and the uniqueness of generated view
 * ids.
 */
package com.evrerel.ercs.tech.util.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilTest {

    @Test
    public void quickRepeatTapsCountOnce() {
        // Starting ten seconds on leaves no earlier click inside the window. A tap 200 ms after
        // the first is refused, and one 700 ms after the first is allowed again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertTrue(ViewUtil.canClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        assertFalse(ViewUtil.canClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertTrue(ViewUtil.canClick());
    }

    @Test
    public void touchesCountInsideTheViewsScreenRectangle() {
        int[] location = {100, 300};
        // location holds the view's left and top. With 100 and 300 plus width 50 and height 20, x
        // runs from 100 to 150 and y from 300 to 320, both edges included, so 151 and 299 fall
        // outside.
        assertTrue(ViewUtil.isTouchInsideView(100f, 300f, 50, 20, location));
        assertTrue(ViewUtil.isTouchInsideView(150f, 320f, 50, 20, location));
        assertFalse(ViewUtil.isTouchInsideView(151f, 310f, 50, 20, location));
        assertFalse(ViewUtil.isTouchInsideView(120f, 299f, 50, 20, location));
        // Each call is expected to give a new id.
        assertNotEquals(ViewUtil.generateViewId(), ViewUtil.generateViewId());
    }
}

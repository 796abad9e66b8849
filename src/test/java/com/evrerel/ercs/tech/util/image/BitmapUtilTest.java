/*
 * Checks the size arithmetic BitmapUtil uses for pictures and voice bubbles, with the screen width
 * taken from ScreenUtil on Robolectric's default display.
 */
package com.evrerel.ercs.tech.util.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.evrerel.ercs.tech.util.app.ScreenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void picturesFitTheBoxWithTheirProportionsKept() {
        // Pictures shrink into the 200 by 200 box along their longer side, keeping their
        // proportions: 400 by 100 becomes 200 by 50, and 100 by 400 becomes 50 by 200. A small 50
        // by 20 picture is enlarged to 200 by 80 when the last flag is true and stays 50 by 20
        // when it is false. A 0 by 0 picture stays 0 by 0.
        assertArrayEquals(new int[]{200, 50}, BitmapUtil.layoutImgRectHandle(context, 200, 200, 400f, 100f, true));
        assertArrayEquals(new int[]{50, 200}, BitmapUtil.layoutImgRectHandle(context, 200, 200, 100f, 400f, false));
        assertArrayEquals(new int[]{200, 80}, BitmapUtil.layoutImgRectHandle(context, 200, 200, 50f, 20f, true));
        assertArrayEquals(new int[]{50, 20}, BitmapUtil.layoutImgRectHandle(context, 200, 200, 50f, 20f, false));
        assertArrayEquals(new int[]{0, 0}, BitmapUtil.layoutImgRectHandle(context, 200, 200, 0f, 0f, true));
        int half = ScreenUtil.getScreenWidth(context) / 2;
        // Without a box the bound is half the screen width: a picture 2·half wide and half high
        // becomes half by half/2, keeping its 2:1 ratio.
        assertArrayEquals(new int[]{half, half / 2}, BitmapUtil.layoutImgRectHandle(context, 2f * half, half, true));
    }

    @Test
    public void voiceBubblesGrowWithTheLengthUpToAMinute() {
        int max = ScreenUtil.getScreenWidth(context) * 3 / 5;
        // The bubble width runs linearly from 60 at zero seconds to three fifths of the screen
        // width at 60 seconds and is capped there. At 30 seconds it lands halfway, at 60 + (max -
        // 60) / 2, and at 300 seconds it still gives max.
        assertEquals(60, BitmapUtil.layoutRectHandle(context, 0, 60));
        assertEquals(60 + (max - 60) / 2, BitmapUtil.layoutRectHandle(context, 30, 60));
        assertEquals(max, BitmapUtil.layoutRectHandle(context, 60, 60));
        assertEquals(max, BitmapUtil.layoutRectHandle(context, 300, 60));
    }
}

/*
 * Sizes a square cell for three-column picture grids from the screen width. Integer division drops
 * the remainder, so a screen 1081 px wide gives 360.
 */
package com.evrerel.ercs.tech.util.image;

import android.content.Context;

import com.evrerel.ercs.tech.util.app.ScreenUtil;

public class ImageUtils {

    /** Side of a square cell of the three-column picture grids. */
    public static int getImageItemWidth(Context context) {
        return ScreenUtil.getScreenWidth(context) / 3;
    }
}

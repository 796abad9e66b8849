/*
 * Reads the display metrics of the context's resources, both to give layout code the screen width
 * in pixels and to log the full metrics.
 */
package com.evrerel.ercs.tech.util.app;

import android.content.Context;
import android.util.DisplayMetrics;

import com.evrerel.ercs.tech.log.MyLogger;

public class ScreenUtil {
    private static final String TAG = "ScreenUtil";

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Writes the pixel size, density, density dpi and scaled density to the debug log under TAG,
     * for checking how a device's screen is reported.
     */
    public static void printScreenInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        MyLogger.getLogger(TAG).d("screen " + dm.widthPixels + "x" + dm.heightPixels + " density:" + dm.density
                + " densityDpi:" + dm.densityDpi + " scaledDensity:" + dm.scaledDensity);
    }
}

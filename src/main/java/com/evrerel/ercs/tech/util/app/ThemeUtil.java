/*
 * Converts dp sizes to pixels with the display density, e.g. 10 dp at density 1.5 gives 15 px.
 */
package com.evrerel.ercs.tech.util.app;

import android.content.Context;

public class ThemeUtil {

    /** Pixels for a size in dp, rounded to the nearest pixel. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

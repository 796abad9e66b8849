/*
 * Static helpers for views: a process-wide tap debounce, ids for views built in code, and a hit
 * test in screen coordinates.
 */
package com.evrerel.ercs.tech.util.view;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtil {
    /** Taps closer together than this count as one. */
    private static final long CLICK_INTERVAL = 500;
    private static long sLastClick;
    /** aapt's ids start at 0x7f000000, so ids below 0x00ffffff never clash with them. */
    private static final AtomicInteger sNextId = new AtomicInteger(1);

    /** False for a tap that follows the last accepted one within CLICK_INTERVAL. */
    public static synchronized boolean canClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        // One timestamp is shared by every caller, so an accepted tap anywhere blocks all taps for
        // 500 ms; zero means no tap yet. elapsedRealtime keeps counting through wall-clock
        // changes.
        if (sLastClick != 0 && now - sLastClick < CLICK_INTERVAL) {
            return false;
        }
        sLastClick = now;
        return true;
    }

    /** A fresh id for a view made in code. */
    public static int generateViewId() {
        // Retries when another thread moved the counter between get and compareAndSet. Past
        // 0x00ffffff it wraps to 1, so 0 is never returned.
        for (;;) {
            int id = sNextId.get();
            int next = id + 1 > 0x00ffffff ? 1 : id + 1;
            if (sNextId.compareAndSet(id, next)) {
                return id;
            }
        }
    }

    /** Whether the raw (screen) point lies in the view at location with that width and height. */
    public static boolean isTouchInsideView(float x, float y, int width, int height, int[] location) {
        // location is [left, top] in screen pixels, and points on the edges count as inside.
        return x >= location[0] && x <= location[0] + width && y >= location[1] && y <= location[1] + height;
    }
}

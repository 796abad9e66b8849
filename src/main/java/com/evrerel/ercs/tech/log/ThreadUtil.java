/*
 * Runs work either on one shared, unbounded cached thread pool or on the main thread through a
 * lazily created Handler.
 */
package com.evrerel.ercs.tech.log;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands work to a shared background pool or to the main (UI) thread.
 */
public class ThreadUtil {
    private static final ExecutorService sPool = Executors.newCachedThreadPool();
    private static Handler sUiHandler;

    /**
     * The synchronized lazy creation makes all callers share one Handler bound to the main looper.
     */
    private static synchronized Handler uiHandler() {
        if (sUiHandler == null) {
            sUiHandler = new Handler(Looper.getMainLooper());
        }
        return sUiHandler;
    }

    public static void runInThreadPool(Runnable runnable) {
        sPool.execute(runnable);
    }

    /** Runs at once when already on the UI thread, else posts to it. */
    public static void runInUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            uiHandler().post(runnable);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        // Always posts, even when called on the UI thread, so the runnable never runs inline.
        uiHandler().postDelayed(runnable, delayMillis);
    }
}

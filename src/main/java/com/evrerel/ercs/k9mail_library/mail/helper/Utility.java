package com.evrerel.ercs.k9mail_library.mail.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off and on the main thread for the screens and managers. */
public class Utility {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static Handler mainHandler;

    public static void runInThreadPool(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static synchronized void runInUIThread(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    public static void checkPhotoPemission(Context context) {
        com.evrerel.ercs.tech.util.mail.Utility.checkPhotoPemission(context);
    }

    /** Strict mode, leak watching and LeakCanary are debugging aids this build leaves off. */
    public static void tryStartStrictMode() {
    }

    public static void tryWatch(Object watched) {
    }

    public static void tryOpenLeakCanary(Context context) {
    }
}

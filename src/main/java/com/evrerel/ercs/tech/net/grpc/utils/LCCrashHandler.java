/*
 * Puts itself in front of the process's default uncaught-exception handler. collectCrashInfo
 * installs it once. Each uncaught exception is then logged, appended to a crash file when
 * CommonUtils.sdkPath is set, and passed to the handler that was there before, so normal crash
 * handling still happens.
 */
package com.evrerel.ercs.tech.net.grpc.utils;

import android.content.Context;

import com.evrerel.ercs.tech.log.MyLogger;

import java.io.File;
import java.io.FileWriter;

/**
 * Writes an uncaught exception's stack trace to crash.log in the client's folder, then hands the
 * exception on to the handler that was installed before.
 */
public class LCCrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    private LCCrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static void collectCrashInfo(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping when it is already installed stops repeated calls from wrapping the handler in
        // itself and writing each crash more than once.
        if (!(current instanceof LCCrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new LCCrashHandler(current));
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String trace = CommonUtils.getExcPrintStackTrace(e);
        MyLogger.getLogger("LCCrashHandler").e("uncaught in " + t.getName() + ": " + trace);
        // If configurePath has not run yet, the trace only goes to the log.
        if (CommonUtils.sdkPath != null) {
            try {
                // Opened in append mode, so each crash adds an entry headed by the time in
                // milliseconds and the thread name.
                FileWriter w = new FileWriter(new File(CommonUtils.sdkPath, "crash.log"), true);
                w.write(CommonUtils.getCurrentTime() + " " + t.getName() + "\n" + trace + "\n");
                w.close();
            } catch (Exception ignored) {
                // the log line above already has it
            }
        }
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}

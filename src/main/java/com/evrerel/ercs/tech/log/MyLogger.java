/*
 * Logs messages per class name in two ways: to logcat under tag YQX when the debug flag is set,
 * and always to a log4j file logger through a single-thread executor. initLogger sets the flag and
 * configures a file appender in a debug folder under the given directory. getLogger hands out one
 * cached instance per name. Calls made before initLogger still queue file writes.
 */
package com.evrerel.ercs.tech.log;

import android.util.Log;

import java.io.File;
import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

public class MyLogger {
    private String mClassName;
    private final static String LOG_TAG = "YQX";
    private static boolean debug = true;
    private static Hashtable<String, MyLogger> sLoggerTable = new Hashtable<String, MyLogger>();
    /**
     * A single worker thread keeps file writes in submission order and off the caller's thread.
     */
    static ExecutorService mExecutorService = Executors.newFixedThreadPool(1);


    public static synchronized void initLogger(boolean b, String logDir){
        Log.e("fileutil", "initlogger");
        // The flag affects logcat output only; file writes happen either way.
        debug = b;
        Log.e("fileutil","start initlogger");
        try {
            String log_path = logDir + File.separator + "debug";
            File debug = new File(log_path);
            // mkdir creates only the last folder and its result is not checked, so logDir must
            // already exist for the debug folder to appear.
            debug.mkdir();

            final LogConfigurator logConfigurator = new LogConfigurator();

            logConfigurator.setUseFileAppender(true);

            logConfigurator.setRootLevel(Level.DEBUG);

            logConfigurator.setPriority(Priority.DEBUG);
            // Set log level for a specific logger
            logConfigurator.setLevel("org.apache", Level.DEBUG);
            logConfigurator.setFileName(log_path + File.separator + "debug.log");
            // 3 × 1024 × 1024 = 3,145,728 bytes.
            logConfigurator.setMaxFileSize(1024 * 1024 * 3);
            logConfigurator.setMaxBackupSize(4);
            logConfigurator.setFilePattern("%-d{yyyy-MM-dd HH:mm:ss} [%t:%r]-[%p]-[%-20c] %m%n");
            logConfigurator.configure();
            Log.e("fileutil", "log  configured");
        }catch (Exception e){

            // Configuration errors are printed to logcat only and are not rethrown.
            Log.e("fileutil", Log.getStackTraceString(e));

        }
    }
    private MyLogger(String className) {
        mClassName = className;
    }

    /**
     * Returns the cached logger for this name, creating and storing one on the first request.
     */
    public static MyLogger getLogger(String className) {
        MyLogger classLogger = sLoggerTable.get(className);
        if (classLogger == null) {
            classLogger = new MyLogger(className);
            sLoggerTable.put(className, classLogger);
        }
        return classLogger;
    }

    /**
     * The logger of callers that name no class.
     */
    public static MyLogger getLogger() {
        return getLogger(LOG_TAG);
    }

    public static void runInThreadPool(Runnable runnable) {
        mExecutorService.submit(runnable);
    }

    private void write(final String log, String level, final Throwable tr) {
        // Queues the message for the log4j logger named after mClassName and attaches tr when it
        // is present.
        runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    if (tr == null) {
                        Logger.getLogger(mClassName).debug(log);
                    } else {
                        Logger.getLogger(mClassName).debug(log, tr);
                    }
                }catch (OutOfMemoryError e){
                    // An OutOfMemoryError is reported through e(String, Throwable), which queues
                    // one more write.
                    e("",e);
                }
            }
        });
    }

    public void v(String log) {
        if (debug) {
            // For example, on the main thread with name Foo this prints "{Thread:main}[Foo:]
            // hello".
            Log.v(LOG_TAG, "{Thread:" + Thread.currentThread().getName() + "}[" + mClassName + ":] " + log);
        }
        write(log, "DEBUG", null);

    }

    /**
     * Writes only to the file; nothing goes to logcat.
     */
    public void json(String tag,String log){
        if (debug){

        }
        write(log, "DEBUG", null);


    }
    public void d(String log) {
        if (debug) {
            Log.d(LOG_TAG, "{Thread:" + Thread.currentThread().getName() + "}[" + mClassName + ":] " + log);
        }
        write(log, "DEBUG", null);
    }

    public void i(String log) {
        if (debug) {
            Log.i(LOG_TAG, "{Thread:" + Thread.currentThread().getName() + "}[" + mClassName + ":] " + log);
        }
        write(log, "info", null);
    }

    public void w(String log) {
        if (debug) {
            Log.w(LOG_TAG, "{Thread:" + Thread.currentThread().getName() + "}[" + mClassName + ":] " + log);
        }
        write(log, "warn", null);
    }

    public void e(String log) {
        if (debug) {
            Log.e(LOG_TAG, "{Thread:" + Thread.currentThread().getName() + "}[" + mClassName + ":] " + log);
        }
        write(log, "error", null);
    }

    public void e(Throwable e) {
        // The whole stack trace becomes the message text and is logged at error level through
        // e(String).
        e(Log.getStackTraceString(e));
    }

    public void w(String log, Throwable tr) {
        if(debug){
            Log.w(LOG_TAG, "{Thread:" + Thread.currentThread().getName() + "}[" + mClassName + ":] " + log);
            // With debug on, the trace also goes to standard error, while log4j receives tr
            // separately for the file.
            tr.printStackTrace();
        }
        write(log, "warn", tr);
    }

    public void e(String log, Throwable tr) {
        if(debug){
            Log.e(LOG_TAG, "{Thread:" + Thread.currentThread().getName() + "}[" + mClassName + ":] " + log);
            tr.printStackTrace();
        }
        write(log, "error", tr);
    }
}

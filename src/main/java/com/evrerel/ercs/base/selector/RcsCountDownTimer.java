/*
 * Debounces a task on the main thread: every countDown() cancels the pending run and posts it
 * again after the delay, and the runnable reposts itself while the task returns true.
 */
package com.evrerel.ercs.base.selector;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task once the given time has passed since the last countDown() (each call restarts the
 * wait), e.g. a search once typing pauses. A task that returns true is run again after the same
 * time.
 */
public class RcsCountDownTimer {

    public interface TodoTask {
        boolean doTask();
    }

    private final long mDelay;
    private final TodoTask mTask;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTask.doTask()) {
                // Reposting the same runnable lets removeCallbacks in countDown() and cancel()
                // also stop the repeats.
                mHandler.postDelayed(this, mDelay);
            }
        }
    };

    public RcsCountDownTimer(long delayMillis, TodoTask task) {
        mDelay = delayMillis;
        mTask = task;
    }

    public void countDown() {
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, mDelay);
    }

    public void cancel() {
        mHandler.removeCallbacks(mRunnable);
    }
}

/*
 * Checks how ThreadUtil hands work between a background pool and Android's main thread under
 * Robolectric, where main-looper work runs only when the test idles the looper. Each task records
 * the thread it ran on in ranOn, a list that several threads can append to, and counts down a
 * latch that the test waits on.
 */
package com.evrerel.ercs.tech.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilTest {
    private final List<Thread> ranOn = new CopyOnWriteArrayList<Thread>();

    private Runnable record(final CountDownLatch done) {
        return new Runnable() {
            @Override
            public void run() {
                ranOn.add(Thread.currentThread());
                done.countDown();
            }
        };
    }

    @Test
    public void poolWorkLeavesTheUiThreadAndUiWorkComesBackToIt() throws Exception {
        final CountDownLatch posted = new CountDownLatch(1);
        CountDownLatch pooled = new CountDownLatch(1);
        final Runnable onUi = record(posted);
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                ranOn.add(Thread.currentThread());
                // This is posted from a pool thread, so it can only run when the main looper is
                // idled below.
                ThreadUtil.runInUIThread(onUi);
            }
        });
        ThreadUtil.runInThreadPool(record(pooled));
        assertTrue(pooled.await(10, TimeUnit.SECONDS));
        // The first recorded thread is a pool thread, not the main looper's thread.
        assertNotSame(Looper.getMainLooper().getThread(), ranOn.get(0));

        // Idles the main looper every 20 ms, for at most 100 rounds (about 2 seconds), until the
        // posted task has run.
        for (int i = 0; i < 100 && posted.getCount() > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Looper.getMainLooper().getThread(), ranOn.get(ranOn.size() - 1));
    }

    @Test
    public void delayedUiWorkWaitsForItsDelay() {
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtil.runInUIThreadDelayed(record(done), 1500);

        // idleFor advances Robolectric's clock instead of sleeping: at 1499 ms of the 1500 ms
        // delay nothing has run, and one more millisecond runs the task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertEquals(1, done.getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(0, done.getCount());
    }
}

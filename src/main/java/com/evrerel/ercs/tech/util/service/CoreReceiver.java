/*
 * Keeps the CPU running while a subclass's receive handles a broadcast. Every broadcast gets its
 * own partial wake lock, stored in a process-wide map under a number from a shared counter, so ids
 * never repeat between receivers in the process.
 */
package com.evrerel.ercs.tech.util.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A receiver that keeps the device awake while it works. onReceive takes a wake lock and hands
 * its id to receive(); the lock is released when receive returns the id, and left to run out
 * (after a minute) when receive returns null because it handed the work on.
 */
public abstract class CoreReceiver extends BroadcastReceiver {
    private static final long WAKE_LOCK_TIMEOUT = 60 * 1000;
    private static final ConcurrentHashMap<Integer, PowerManager.WakeLock> sWakeLocks =
            new ConcurrentHashMap<Integer, PowerManager.WakeLock>();
    private static final AtomicInteger sWakeLockSeq = new AtomicInteger(0);

    public abstract Integer receive(Context context, Intent intent, Integer wakeLockId);

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ercs:CoreReceiver");
        // Not reference counted, so a single release frees the lock however often it was acquired.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire(WAKE_LOCK_TIMEOUT);
        Integer id = sWakeLockSeq.getAndIncrement();
        sWakeLocks.put(id, wakeLock);
        Integer done = receive(context, intent, id);
        // The lock released is the one stored under the returned id, which need not be the id just
        // handed in. An id that is not in the map releases nothing.
        if (done != null) {
            PowerManager.WakeLock lock = sWakeLocks.remove(done);
            if (lock != null) {
                lock.release();
            }
        }
    }
}

/*
 * A Runnable keyed by the id of the packet it wraps, with a send counter and a running flag that
 * are both atomic across threads. start claims the run and counts it in one step, so the count
 * rises only for runs that began. ExcTaskManager gives up on a task once this count reaches its
 * limit.
 */
package com.selrilin.sdk.chat.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A retried piece of work around a packet. The task id is the packet's id; a run is marked when it
 * starts and cleared by resetTask when it failed, so the next round tries again.
 */
public abstract class LCBaseTask implements Runnable {
    protected final Object packet;
    private String taskID;
    /**
     * Taken at construction, so the wait limit counts from when the task was made.
     */
    private final long firstSendTime = System.currentTimeMillis();
    private final AtomicInteger sendCount = new AtomicInteger();
    private final AtomicBoolean running = new AtomicBoolean();

    public LCBaseTask(Object object) {
        this.packet = object;
    }

    public Object getPacket() {
        return packet;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public long getFirstSendTime() {
        return firstSendTime;
    }

    public int getSendCount() {
        return sendCount.get();
    }

    /** Marks a run as started; false when one is already going. */
    public boolean start() {
        if (running.compareAndSet(false, true)) {
            sendCount.incrementAndGet();
            return true;
        }
        return false;
    }

    /** The run failed: the task waits for the next round. */
    public void resetTask() {
        running.set(false);
    }
}

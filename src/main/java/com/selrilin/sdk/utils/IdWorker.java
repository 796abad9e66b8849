/*
 * Packs the current millisecond, a worker number and a per-millisecond counter into one increasing
 * long, and restore reads the millisecond back. The shared instance uses worker 1. nextId is
 * synchronized, so calls on one instance run one at a time and lastTime and sequence stay
 * consistent between them.
 */
package com.selrilin.sdk.utils;

/**
 * Time-ordered 64-bit ids: milliseconds since EPOCH above bit 22, then a 10-bit worker id and a
 * 12-bit sequence. The server's message guids have the same layout, so restore reads a message's
 * time back out of its guid.
 */
public class IdWorker {
    public static final long EPOCH = 1288834974657L;
    private static final int WORKER_BITS = 10;
    private static final int SEQUENCE_BITS = 12;
    private static final int TIME_SHIFT = WORKER_BITS + SEQUENCE_BITS;
    private static final long SEQUENCE_MASK = (1L << SEQUENCE_BITS) - 1;

    private static final IdWorker INSTANCE = new IdWorker(1);

    private final long workerId;
    private long lastTime = -1L;
    private long sequence = 0L;

    public IdWorker(long workerId) {
        // Only the low 10 bits are kept, e.g. a worker id of 1025 becomes 1.
        this.workerId = workerId & ((1L << WORKER_BITS) - 1);
    }

    public static IdWorker getInstance() {
        return INSTANCE;
    }

    /** A new id, greater than every id this worker gave before. */
    public synchronized long nextId() {
        long now = System.currentTimeMillis();
        // If the clock moved back, the last time is reused, so the counter keeps the ids growing
        // rather than restarting lower.
        if (now < lastTime) {
            now = lastTime;
        }
        if (now == lastTime) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            // After 4096 ids in one millisecond the counter wraps to 0 and the id borrows the next
            // millisecond instead of waiting, so the time part may run ahead of the clock.
            if (sequence == 0) {
                now = lastTime + 1;
            }
        } else {
            sequence = 0;
        }
        lastTime = now;
        // With worker 1 and counter 5, the low 22 bits hold 1 << 12 | 5 = 4101; the milliseconds
        // elapsed since EPOCH fill the bits above them.
        return ((now - EPOCH) << TIME_SHIFT) | (workerId << SEQUENCE_BITS) | sequence;
    }

    /** The time in milliseconds at which the id was made. */
    public long restore(long id) {
        // The unsigned shift drops worker and counter, so any instance restores any id; for a
        // borrowed millisecond it gives that later time.
        return (id >>> TIME_SHIFT) + EPOCH;
    }
}

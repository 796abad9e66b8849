/*
 * Bounded ArrayBlockingQueue whose blocking put and take obey a volatile shutdown flag. A producer
 * can then be refused and a consumer loop can end without interrupting its thread.
 */
package com.evrerel.ercs.tech.net.grpc.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A bounded queue that can be shut down: after shutdown, put refuses new elements and take, once
 * the queue is drained, throws InterruptedException so that a waiting reader thread ends.
 */
public class ArrayBlockingQueueWithShutdown<E> extends ArrayBlockingQueue<E> {
    /**
     * Starts shut down, so start must be called before the first put.
     */
    private volatile boolean shutdown = true;

    public ArrayBlockingQueueWithShutdown(int capacity, boolean fair) {
        super(capacity, fair);
    }

    public void start() {
        shutdown = false;
    }

    public void shutdown() {
        shutdown = true;
    }

    public boolean isShutdown() {
        return shutdown;
    }

    @Override
    public void put(E e) throws InterruptedException {
        if (shutdown) {
            throw new InterruptedException("queue is shut down");
        }
        super.put(e);
    }

    @Override
    public E take() throws InterruptedException {
        while (true) {
            // Elements already queued are still handed out after shutdown; only an empty queue
            // ends the reader.
            if (shutdown && isEmpty()) {
                throw new InterruptedException("queue is shut down");
            }
            // Polling in 100 ms steps, rather than a plain take, lets the loop notice a shutdown
            // while it waits.
            E e = poll(100, TimeUnit.MILLISECONDS);
            if (e != null) {
                return e;
            }
        }
    }
}

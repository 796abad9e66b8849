/*
 * Runs every task on a fixed pool of three daemon threads, all named LCPool, so pooled work never
 * keeps the process alive; extra tasks wait in the queue until a thread is free.
 */
package com.selrilin.sdk.chat.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A small fixed pool of daemon threads; obtained through LCPoolFactory. */
class LCPoolManager implements ILCPoolManager {
    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "LCPool");
        t.setDaemon(true);
        return t;
    });

    private LCPoolManager() {
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}

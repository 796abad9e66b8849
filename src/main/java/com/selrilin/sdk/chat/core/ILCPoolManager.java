/*
 * Hands a Runnable to a pool; ExcTaskManager uses it to rerun failed sends.
 */
package com.selrilin.sdk.chat.core;

/** Runs the SDK's background tasks. */
public interface ILCPoolManager {
    void execute(Runnable task);
}

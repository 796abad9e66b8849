/*
 * Returns the thread-pool manager as an ILCPoolManager, obtained from
 * LCSingletonFactory.getInstance with the LCPoolManager class.
 */
package com.selrilin.sdk.chat.core;

import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;

public class LCPoolFactory {

    public static ILCPoolManager getThreadPoolManager() {
        ILCPoolManager poolManager = LCSingletonFactory.getInstance(LCPoolManager.class);
        return poolManager;
    }
}

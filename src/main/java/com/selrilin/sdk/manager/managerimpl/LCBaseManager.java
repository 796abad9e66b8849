/*
 * Abstract base for manager implementations, giving each a logger tagged LCBaseManager and
 * requiring onDestroy.
 */
package com.selrilin.sdk.manager.managerimpl;

import com.evrerel.ercs.tech.log.MyLogger;

abstract class LCBaseManager {

    protected final MyLogger Logger = MyLogger.getLogger("LCBaseManager");


    /**
     * 释放资源。
     */
    public abstract void onDestroy();
}

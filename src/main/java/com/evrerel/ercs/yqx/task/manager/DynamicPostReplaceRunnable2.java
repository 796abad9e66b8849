/*
 * Writes the dynamic back through TaskDaoHelper.replaceDynamic when a post's success body is not
 * JSON. DynamicPostResponseHandler.onSuccess queues it on TaskMgr.EXECUTOR_POOL.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.evrerel.ercs.yqx.app.db.daohelper.TaskDaoHelper;

class DynamicPostReplaceRunnable2 implements  Runnable {

    final DynamicPostResponseHandler handler;

    DynamicPostReplaceRunnable2(DynamicPostResponseHandler responseHandler) {
        handler = responseHandler;
    }

    @Override
    public void run() {
        TaskDaoHelper.getInstance().replaceDynamic(handler.dynamic);
    }

}

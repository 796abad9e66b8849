/*
 * Pairs one dynamic with a task id; both are set only by the constructor and read back through the
 * getters.
 */
package com.evrerel.ercs.biz.todo.event;

import com.evrerel.ercs.tech.db.bean.Dynamic;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 发送动态的通知
 *
 */
public class DynamicSendEvent implements IEventType
{

    private Dynamic dynamic = null;
    private long taskId = 0;

    public DynamicSendEvent(Dynamic dynamic, long taskId) {
        this.dynamic = dynamic;
        this.taskId = taskId;
    }

    public Dynamic getDynamic() {
        return dynamic;
    }

    public long getTaskId() {
        return taskId;
    }
}

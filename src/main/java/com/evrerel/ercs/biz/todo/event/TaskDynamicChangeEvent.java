/*
 * The event's only data is the public taskId field, which the constructor sets and subscribers can
 * read or write directly.
 */
package com.evrerel.ercs.biz.todo.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 任务动态变动的通知
 *
 */
public class TaskDynamicChangeEvent implements IEventType
{
    //动态变动的taskId
    public long taskId = 0;

    public TaskDynamicChangeEvent(long taskId) {
        this.taskId = taskId;
    }
}

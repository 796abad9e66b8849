/*
 * Event carrying a result code and a task id; TaskDaoHelper.changeDynamicList posts it with
 * RESULT_SUCCESS after upserting a non-empty list.
 */
package com.evrerel.ercs.biz.todo.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 数据库动态变动之后消息的通知
 *
 */
public class DynamicDbEvent implements IEventType
{

    /**
     * 操作结果
     *
     */
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;

    private int result = RESULT_ERROR;
    private long taskId = 0;

    public DynamicDbEvent(int result, long taskId) {
        this.result = result;
        this.taskId = taskId;
    }

    public int getResult() {
        return result;
    }

    public long getTaskId() {
        return taskId;
    }
}

/*
 * Event holding only a result code; TaskDaoHelper.changeList posts it with RESULT_SUCCESS once its
 * upserts and deletions have run.
 */
package com.evrerel.ercs.biz.todo.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 数据库任务变动之后消息的通知
 *
 */
public class TaskDbEvent implements IEventType
{

    /**
     * 操作结果
     *
     */
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;

    private int result = RESULT_ERROR;

    public TaskDbEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

}

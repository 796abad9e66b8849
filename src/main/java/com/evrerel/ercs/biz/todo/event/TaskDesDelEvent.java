/*
 * Holds one id, which the constructor sets and getDeleteId reads back; the default of 0 is always
 * overwritten.
 */
package com.evrerel.ercs.biz.todo.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 删除后的通知，携带被删除的id
 *
 */
public class TaskDesDelEvent implements IEventType
{
    private long deleteId = 0;

    public TaskDesDelEvent(long id) {
        deleteId = id;
    }

    public long getDeleteId() {
        return deleteId;
    }
}

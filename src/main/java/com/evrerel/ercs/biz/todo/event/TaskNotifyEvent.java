/*
 * Holds one public notifyType field set by the constructor; NOTIFY_NO (-1) and NOTIFY_CATEGORY (0)
 * are the named values.
 */
package com.evrerel.ercs.biz.todo.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class TaskNotifyEvent implements IEventType
{
    public static final int NOTIFY_NO = -1;
    public static final int NOTIFY_CATEGORY = 0;
    public int notifyType = NOTIFY_NO;

    public TaskNotifyEvent(int notifyType) {
        this.notifyType = notifyType;
    }

}

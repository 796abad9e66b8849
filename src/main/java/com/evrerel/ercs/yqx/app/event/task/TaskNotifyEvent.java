/*
 * Carries a notification type in a public field; the constructor accepts any int, not only the two
 * constants.
 */
package com.evrerel.ercs.yqx.app.event.task;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 关于Task的通知事件
 */
public class TaskNotifyEvent implements IEventType
{
	public static final int NOTIFY_CATEGORY = 0;
	public static final int NOTIFY_NO = -1;
	
	public int notifyType = NOTIFY_NO;
	
	public TaskNotifyEvent(int notifyType)
	{
		this.notifyType = notifyType;
	}
}

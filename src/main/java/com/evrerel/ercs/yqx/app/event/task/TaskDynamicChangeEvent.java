/*
 * Carries only a task id, exposed as a public mutable field rather than through a getter.
 */
package com.evrerel.ercs.yqx.app.event.task;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 任务动态信息改变事件
 */
public class TaskDynamicChangeEvent implements IEventType
{
	public long taskId = 0;
	
	/**
	 * 构造函数
	 * @param taskId 任务档案ID
	 */
	public TaskDynamicChangeEvent(long taskId)
	{
		this.taskId = taskId;
	}
}

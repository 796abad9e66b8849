/*
 * Carries the id of a task to delete; it is set once in the constructor, and the class has no
 * setter.
 */
package com.evrerel.ercs.yqx.app.event.task;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 切换删除任务ID
 */
public class TaskDesDelEvent implements IEventType
{
	private long deleteId = 0;
	
	public TaskDesDelEvent(long id)
	{
		this.deleteId = id;
	}
	
	/**
	 * 获取删除的id
	 * @return id 删除id
	 */
	public long getDeleteId()
	{
		return deleteId;
	}
}

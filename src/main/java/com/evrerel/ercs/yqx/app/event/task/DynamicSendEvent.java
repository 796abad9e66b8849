package com.evrerel.ercs.yqx.app.event.task;

import com.evrerel.ercs.yqx.app.db.bean.Dynamic;
import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 待发送动态事件
 */
public class DynamicSendEvent implements IEventType
{
	private Dynamic dynamic = null;
	private long taskId = 0;
	
	/**
	 * 待发送动态事件，构造函数
	 * @param dynamic 待保存动态
	 * @param taskId 任务档案ID
	 */
	public DynamicSendEvent(Dynamic dynamic, long taskId)
	{
		// The reference is stored as given, not copied, and null is accepted.
		this.dynamic = dynamic;
		this.taskId = taskId;
	}
	
	/**
	 * 获取待保存动态
	 * @return dynamic 动态
	 */
	public Dynamic getDynamic()
	{
		return dynamic;
	}
	
	/**
	 * 获取任务档案ID
	 * @return taskId 任务档案ID
	 */
	public long getTaskId()
	{
		return taskId;
	}
}

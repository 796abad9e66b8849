package com.evrerel.ercs.yqx.app.event.task;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 动态数据库事件
 */
public class DynamicDbEvent implements IEventType
{
	/**
	 * Any other int passed to the constructor is stored unchanged, so readers should compare
	 * against RESULT_SUCCESS.
	 */
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_ERROR = 0;
	
	private int result = RESULT_ERROR;
	private long taskId = 0;
	
	/**
	 * 构造函数
	 * @param result 操作结果
	 * @param taskId 任务档案ID
	 */
	public DynamicDbEvent(int result, long taskId)
	{
		this.result = result;
		this.taskId = taskId;
	}
	
	/**
	 * 获取操作结果
	 * @return result 操作结果
	 */
	public int getResult()
	{
		return result;
	}
	
	/**
	 * 获取修改的任务档案ID
	 * @return taskId 任务档案ID
	 */
	public long getTaskId()
	{
		return taskId;
	}
}

/*
 * Carries only the result code of a task database operation, to be compared against RESULT_SUCCESS
 * or RESULT_ERROR.
 */
package com.evrerel.ercs.yqx.app.event.task;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 数据库事件
 */
public class TaskDbEvent implements IEventType
{
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_ERROR = 0;
	
	/**
	 * Holds RESULT_ERROR only until the constructor overwrites it.
	 */
	private int result = RESULT_ERROR;
	
	/**
	 * 构造函数，数据库事件
	 * @param result
	 */
	public TaskDbEvent(int result)
	{
		this.result = result;
	}
	
	/**
	 * 获取操作结果
	 * @return result 操作结果
	 */
	public int getResult()
	{
		return result;
	}
}

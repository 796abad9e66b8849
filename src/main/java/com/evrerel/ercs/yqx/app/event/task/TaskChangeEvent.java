/*
 * Carries a change to a task record as an event: an action code and the affected object, typed as
 * Object so receivers cast it. A flag, false unless set after construction, marks whether the
 * change concerns a dynamic entry.
 */
package com.evrerel.ercs.yqx.app.event.task;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 任务改变事件
 */
public class TaskChangeEvent implements IEventType
{
	/**
	 * The positive codes here and the negative codes below form two sets that do not overlap, so
	 * receivers can tell them apart by the value of getAction alone.
	 */
	public static final int RESULT_UPDATE = 1;
	public static final int RESULT_DELETE = 2;
	public static final int RESULT_ADD = 3;
	public static final int RESULT_DELETE_ME = 4;
	
	public static final int ACTION_WANT_ADD = -1;
	public static final int ACTION_LOAD_ADD = -2;
	public static final int ACTION_OVER_ADD = -3;
	public static final int ACTION_CLOSE_ADD = -5;
	public static final int ACTION_ERROR_ADD = -4;
	
	public static final int ACTION_LOAD_UPDATE = -6;
	public static final int ACTION_OVER_UPDATE = -7;
	public static final int ACTION_ERROR_UPDATE = -8;
	
	public static final int ACTION_LOAD_DELETE = -9;
	public static final int ACTION_OVER_DELETE = -10;
	public static final int ACTION_ERROR_DELETE = -11;
	
	private static final int ACTION = 0;
	
	/**
	 * This default never survives, because the only constructor overwrites it.
	 */
	private int action = RESULT_ADD;
	private Object object = null;
	private boolean forDynamic = false;//默认不是动态
	
	public TaskChangeEvent(int action, Object object)
	{
		this.action = action;
		this.object = object;
	}
	
	/**
	 * 获取结果
	 * @return action 结果
	 */
	public int getAction()
	{
		return action;
	}
	
	/**
	 * 获取修改或删除任务档案对象
	 * @return object 任务档案对象
	 */
	public Object getObject()
	{
		return object;
	}

	/**
	 * 获取动态变更
	 * @return forDynamic
	 */
	public boolean isForDynamic() {
		return forDynamic;
	}

	/**
	 * 设置动态变更
	 * @param forDynamic
	 */
	public void setForDynamic(boolean forDynamic) {
		this.forDynamic = forDynamic;
	}
}

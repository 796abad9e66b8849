/*
 * Carries a result code, a first-load flag and a task list as an event; the constructor copies the
 * given tasks into a list of its own.
 */
package com.evrerel.ercs.yqx.app.event.task;

import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.event.base.IEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务档案总数据事件
 */
public class TaskDataEvent implements IEventType
{
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_ERROR = 0;
	
	private int result = RESULT_ERROR;
	private List<Task> taskList = null;
	private boolean firstLoad = false;
	
	/**
	 * 构造函数
	 * @param result 返回值
	 * @param firstLoad
	 * @param taskList 任务档案列表
	 */
	public TaskDataEvent(int result, boolean firstLoad, List<Task> taskList)
	{
		this.result = result;
		// A null argument leaves taskList null, so getTaskList can return null and callers must
		// check.
		if(taskList != null)
		{
			if(this.taskList == null)
			{
				this.taskList = new ArrayList<>();
			}
			this.taskList.clear();//需要先清空再赋值，否则赋值错误，界面显示不正常
			this.taskList.addAll(taskList);
		}
		this.firstLoad = firstLoad;
	}
	
	/**
	 * 获取返回值
	 * @return result 返回值
	 */
	public int getResult()
	{
		return result;
	}
	
	/**
	 * 获取任务列表
	 * @return taskList 任务列表
	 */
	public List<Task> getTaskList()
	{
		// Returns the internal copy itself, so edits by a receiver change this event's list.
		return this.taskList;
	}

	public boolean isFirstLoad() {
		return firstLoad;
	}
}

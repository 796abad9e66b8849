package com.evrerel.ercs.yqx.app.event.task;

import com.evrerel.ercs.yqx.app.db.bean.Dynamic;
import com.evrerel.ercs.yqx.app.event.base.IEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务档案动态数据更新事件
 */
public class DynamicDataEvent implements IEventType
{
	private List<Dynamic> dynamicList = null;
	private long taskId = 0;
	private int position = -1;
	
	/**
	 * 动态数据更新事件构造函数
	 * @param dynamicList 动态总数据集
	 * @param taskId 任务档案ID
	 * @param position 数据更新时列表滚动的位置
	 */
	public DynamicDataEvent(List<Dynamic> dynamicList, long taskId, int position)
	{
		if(this.dynamicList == null)
		{
			this.dynamicList = new ArrayList<>();
			if(dynamicList != null)
			{
				this.dynamicList.clear();
				this.dynamicList.addAll(dynamicList);
			}
		}
		// The field ends up holding the caller's list itself, so later changes to that list show
		// through the event.
		this.dynamicList = dynamicList;
		
		this.taskId = taskId;
		this.position = position;
	}
	
	/**
	 * 获取动态总数据集
	 * @return dynamicList 动态数据集
	 */
	public List<Dynamic> getDynamicList()
	{
		// A null list yields a new empty list on each call that is not stored, so additions to it
		// are lost.
		return dynamicList == null ? new ArrayList<>() : dynamicList;
	}
	
	/**
	 * 获取任务档案ID
	 * @return taskId 任务档案ID
	 */
	public long getTaskId()
	{
		return taskId;
	}
	
	/**
	 * 获取动态列表的位置
	 * @return position 位置
	 */
	public int getPosition()
	{
		return position;
	}
}

/*
 * Carries the outcome of a mail search as an event: a result code, the list of matching messages
 * and the text that was searched for. The constructor copies the given list into a list of its
 * own, so later changes to the caller's list do not show here.
 */
package com.evrerel.ercs.yqx.app.event.search;

import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.yqx.app.event.base.IEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联系人邮件结果数据事件
 */
public class SearchMailEvent implements IEventType
{
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_ERROR = 0;
	
	private int result = RESULT_ERROR;
	private List<MailMessages> searchList = null;
	private String searchContent;
	
	/**
	 * 构造函数
	 * @param searchList 搜索结果
	 * @param result 操作结果
	 * @param searchContent 搜索内容
	 */
	public SearchMailEvent(List<MailMessages> searchList, int result, String searchContent)
	{
		// The field is always null at this point, so a new list is always created; a null
		// searchList argument leaves it empty rather than null.
		if(this.searchList == null)
		{
			this.searchList = new ArrayList<>();
		}
		if(searchList != null)
		{
			this.searchList.addAll(searchList);
		}
		this.result = result;
		this.searchContent = searchContent;
	}
	
	/**
	 * 获取结果
	 * @return result 结果
	 */
	public int getResult()
	{
		return result;
	}
	
	/**
	 * 获取搜索内容
	 * @return searchContent 搜索内容
	 */
	public String getSearchContent()
	{
		return searchContent;
	}
	
	/**
	 * 获取搜索结果
	 * @return searchList 搜索结果
	 */
	public List<MailMessages> getSearchList()
	{
		// Never returns null, so receivers can iterate the result directly.
		if(searchList == null)
		{
			searchList = new ArrayList<>();
		}
		return searchList;
	}
}

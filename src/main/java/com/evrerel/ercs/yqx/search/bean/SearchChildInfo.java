/*
 * Serializable holder for one search result row: public ids, title and subtitle text, head info
 * strings and phone numbers, with no logic.
 */
package com.evrerel.ercs.yqx.search.bean;

import java.io.Serializable;

public class SearchChildInfo implements Serializable {
	public long departmentId;// 部门id
	public String dept;// 部门or群组默认头像
	public long mailExtraFolderId;// 邮箱的文件夹id
	public String resultId;// 点击查询结果后，跳转至新页面所需用到的id
	public String resultTitle;// 查询结果主标题
	public String resultContent;// 查询结果副标题
	public String[] resultHeadInfo;
	public String fixNumber;
	public String shortNumber;
}

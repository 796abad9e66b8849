package com.evrerel.ercs.yqx.contact.adapter.base;

/**
 * 联系人adapter的类型
 * 
 */
public enum AdapterType {
	/**
	 * Each contact list adapter reports one of these from getType().
	 */
	INDEX,
	SELECT_CONTACT, // 选人adapter
	SEARCH_CONTACT, // 搜索联系人
	MY_DEPARTMENT, // 我的部门
	ORGANIZATION, // 机构树adapter
	GROUP_CHAT_LIST, // 群组chat
	COMMON
}

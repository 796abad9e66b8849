package com.evrerel.ercs.yqx.contact.adapter.base;

/**
 * 选人操作结果分类
 * 
 * 
 */
public enum SelectResultType {
	/**
	 * Outcome of a select or unselect request.
	 */
	SUCCESS, // 选人操作成功
	MAX_NUM, // 达到选人上限
	CONTAIN, // 已包含该联系人
	NOT_CONTAIN, // 未包含该联系人
	Exception; // 异常
}

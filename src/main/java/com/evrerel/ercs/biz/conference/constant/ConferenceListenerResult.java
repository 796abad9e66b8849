package com.evrerel.ercs.biz.conference.constant;

/**
 * Title: ConferenceListenerResult Description: 会议监听结果
 */

public enum ConferenceListenerResult {
	// 会议收到状态刷新
	NOTIFY,
	// 会议释放
	RELEASE,
	// 添加与会人
	ADD,
	// 踢人
	KICK,
	// 回呼
	RECALL,
	// 显示与会人变化
	VIEW_CHANGE,
	// 会议时间同步刷新
	TIME_UPDATE,
	// 销毁
	DESTROY_VIEW
}

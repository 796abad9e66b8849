package com.evrerel.ercs.biz.conference.constant;

/**
 * Title: ConferenceStatus
 * Description: 会议状态
 */

public enum ConferenceStatus {    
	// 没有会议
    NULL,
    // 等待
    WAITING, 
    // 响铃状态
    CALLING,
    // 接通通话状态
    OFF_HOOK,
    // 会议释放
    RELEASE ,
}

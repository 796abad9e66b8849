/*
 * Shared string constants: the push keys that ParticipantInfo.parsePushMessage reads, participant
 * status codes, and sound-state codes.
 */
package com.evrerel.ercs.biz.conference.constant;

public class ConfConstant {
	
	// 字段key
    public static final String CALLEE = "callee";
    public static final String STATUS = "status";
    public static final String SPEAK = "speak";
    public static final String ISCALLER = "iscaller";
    public static final String MUTE = "mute";
    public static final String BEGIN = "begin";
    public static final String END = "end";
	
    // 状态
    public static final String WAITING = "0";
    public static final String INVITING = "1";
    public static final String CALLING = "2";
    public static final String EXITED = "3";
    public static final String INVITE_FAILED = "4";
    public static final String DELETED = "5";
    public static final String HOST_END = "6";
    public static final String UNKNOW = "9";
    
    // 声音状态 
    public static final String SD_IDLE = "0";
    public static final String SD_SPEAKING = "1";
    public static final String SD_CALLIGN = "2";
    public static final String SD_VIBRATING = "3";
    public static final String SD_MUTE = "4";
    public static final String SD_ADDING = "5";
}

package com.evrerel.ercs.biz.conference.event;

/**
 * 电话会议 状态变化事件。
 */
public class TeleconfStatusChangeEvent {
}

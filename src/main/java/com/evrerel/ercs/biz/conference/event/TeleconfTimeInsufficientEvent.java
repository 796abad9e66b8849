package com.evrerel.ercs.biz.conference.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 电话会议 时间不足 事件.
 */
public class TeleconfTimeInsufficientEvent implements IEventType{
}

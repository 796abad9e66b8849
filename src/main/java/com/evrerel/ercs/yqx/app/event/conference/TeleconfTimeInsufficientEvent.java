/*
 * Data-free event, so only its type tells subscribers what happened.
 */
package com.evrerel.ercs.yqx.app.event.conference;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 会议时间不够事件
 *
 */
public class TeleconfTimeInsufficientEvent implements IEventType{
    public TeleconfTimeInsufficientEvent(){

    }
}

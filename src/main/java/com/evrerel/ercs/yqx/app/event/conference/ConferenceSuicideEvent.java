/*
 * Data-free event, so only its type tells subscribers what happened.
 */
package com.evrerel.ercs.yqx.app.event.conference;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 自杀事件
 *
 */
public class ConferenceSuicideEvent implements IEventType{
    public ConferenceSuicideEvent(){

    }
}

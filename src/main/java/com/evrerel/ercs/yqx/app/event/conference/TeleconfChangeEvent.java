/*
 * Event signalling a conference change, tagged with one of TYPE_INSERT, TYPE_UPDATE or
 * TYPE_DELETE. It implements the app-level IEventType, which extends the shared one.
 */
package com.evrerel.ercs.yqx.app.event.conference;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * 会议发生改变
 *
 */
public class TeleconfChangeEvent implements IEventType{
    public static final int TYPE_INSERT=1;
    public static final int TYPE_UPDATE=2;
    public static final int TYPE_DELETE=3;
    /**
     * Defaults to TYPE_INSERT when the no-argument constructor is used.
     */
    private int type=1;

    public TeleconfChangeEvent(){

    }
    public TeleconfChangeEvent(int type){
        this.type=type;
    }

}

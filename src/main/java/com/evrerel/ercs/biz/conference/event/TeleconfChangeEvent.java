/*
 * Event for a change to teleconference data, tagged with an operation type that is insert, update
 * or delete.
 */
package com.evrerel.ercs.biz.conference.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * 电话会议数据改变
 */

public class TeleconfChangeEvent implements IEventType {
    /**
     * Holds one of the TYPE_ constants below. The no-argument constructor leaves it at TYPE_INSERT
     * (1).
     */
    private int type = 1;
    public static final int TYPE_INSERT = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_DELETE = 3;

    public TeleconfChangeEvent() {
    }

    /**
     * Stores the given value as is, so callers pass TYPE_INSERT, TYPE_UPDATE or TYPE_DELETE.
     */
    public TeleconfChangeEvent(int type) {
        this.type = type;
    }
}

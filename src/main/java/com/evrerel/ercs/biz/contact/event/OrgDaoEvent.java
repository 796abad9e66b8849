/*
 * Event naming an organization data change by kind and count: add, update or delete, for a list or
 * a single item.
 */
package com.evrerel.ercs.biz.contact.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class OrgDaoEvent implements IEventType {

    public EventType type;

    public OrgDaoEvent(EventType type) {
        this.type = type;
    }

    public enum EventType {
        ADD_LIST,
        ADD_SINGLE,
        UPDATE_LIST,
        UPDATE_SINGLE,
        DELETE_LIST,
        DELETE_SINGLE
    }
}

/*
 * Tags an organization data change by operation (add, update, delete) and by scope (one item or a
 * list).
 */
package com.evrerel.ercs.yqx.app.event.contact;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class OrgDaoEvent implements IEventType {
    public EventType type;

    public OrgDaoEvent(EventType type) {
        this.type = type;
    }

    /**
     * Six values, one for each of the three operations paired with each of the two scopes.
     */
    public enum EventType{
        ADD_LIST,
        ADD_SINGLE,
        UPDATE_LIST,
        UPDATE_SINGLE,
        DELETE_LIST,
        DELETE_SINGLE;
    }
}

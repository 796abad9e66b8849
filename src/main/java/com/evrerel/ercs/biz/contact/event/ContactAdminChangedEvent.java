/*
 * Event marker carrying an int kind, expected to be CONTACT_CHANGE or ADMIN_CHANGE; the
 * constructor stores any int without checking it.
 */
package com.evrerel.ercs.biz.contact.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class ContactAdminChangedEvent implements IEventType {

    public static final int CONTACT_CHANGE = 0;
    public static final int ADMIN_CHANGE = 1;

    private int type;

    public ContactAdminChangedEvent(int type) {
        this.type = type;

    }

    public int getType() {
        return type;
    }
}

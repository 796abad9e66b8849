/*
 * Event reporting how a first contact load ended, holding LOAD_SUCCESS or LOAD_FAIL; the
 * constructor accepts any int unchecked.
 */
package com.evrerel.ercs.biz.contact.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class ContactFirstLoadEvent implements IEventType {

    public static final int LOAD_SUCCESS = 0;
    public static final int LOAD_FAIL = 1;

    int type;

    public ContactFirstLoadEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

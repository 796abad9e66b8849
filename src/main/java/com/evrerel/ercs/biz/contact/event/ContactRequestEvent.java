/*
 * Event carrying a ContactRequestType in a public, mutable field set by the constructor.
 */
package com.evrerel.ercs.biz.contact.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class ContactRequestEvent implements IEventType {

    public ContactRequestType type;

    public ContactRequestEvent(ContactRequestType type) {
        this.type = type;
    }
}

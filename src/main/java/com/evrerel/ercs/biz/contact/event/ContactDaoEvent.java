/*
 * Event carrying a deleted and a modified Contact as public fields; both stay null until a sender
 * assigns them.
 */
package com.evrerel.ercs.biz.contact.event;

import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class ContactDaoEvent implements IEventType {

    public Contact itemDeleted;
    public Contact itemModified;

}

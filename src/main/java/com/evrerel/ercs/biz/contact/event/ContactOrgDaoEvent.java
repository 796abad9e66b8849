/*
 * Data-free event type; posting it carries no details beyond its class.
 */
package com.evrerel.ercs.biz.contact.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class ContactOrgDaoEvent implements IEventType {

}

/*
 * Data-free event type whose class alone signals an organization refresh.
 */
package com.evrerel.ercs.biz.contact.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class OrganizationRefreshEvent implements IEventType {

}

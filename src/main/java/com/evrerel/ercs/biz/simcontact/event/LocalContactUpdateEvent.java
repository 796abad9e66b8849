/*
 * Event object with no data; its type alone is the signal.
 */
package com.evrerel.ercs.biz.simcontact.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class LocalContactUpdateEvent implements IEventType {
    public LocalContactUpdateEvent(){}
}

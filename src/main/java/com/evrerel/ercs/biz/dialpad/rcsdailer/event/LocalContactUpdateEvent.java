/*
 * Marker event with no payload, signalling by its type alone.
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class LocalContactUpdateEvent implements IEventType {

}

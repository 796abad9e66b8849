/*
 * Marker event type with no data; subscribers react to its class alone.
 */
package com.evrerel.ercs.biz.sms.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class SMSMessageUpdateEvent implements IEventType {

}

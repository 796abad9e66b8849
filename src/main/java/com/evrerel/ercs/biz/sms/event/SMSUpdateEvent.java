/*
 * Empty marker event type; subscribers react to its class alone.
 */
package com.evrerel.ercs.biz.sms.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class SMSUpdateEvent implements IEventType {
}

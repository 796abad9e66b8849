package com.evrerel.ercs.yqx.app.event.sms;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * Carries no data. It differs from SMSMessageUpdateEvent only by its class.
 */
public class SMSUpdateEvent implements IEventType {
}

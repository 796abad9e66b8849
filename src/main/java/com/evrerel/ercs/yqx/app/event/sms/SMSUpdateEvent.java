/*
 * Declares an empty event type with no fields that implements IEventType.
 */
package com.evrerel.ercs.yqx.app.event.sms;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class SMSUpdateEvent implements IEventType {
}

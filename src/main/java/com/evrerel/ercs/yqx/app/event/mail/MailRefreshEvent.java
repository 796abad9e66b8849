/*
 * A signal with no fields; listeners respond to its type alone.
 */
package com.evrerel.ercs.yqx.app.event.mail;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class MailRefreshEvent implements IEventType {

}

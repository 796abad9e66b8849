/*
 * A signal with no fields; only its type carries meaning to listeners.
 */
package com.evrerel.ercs.yqx.app.event.mail;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class MailLoadMoreEvent implements IEventType {

}

/*
 * A signal with no fields that marks a mail folder status change.
 */
package com.evrerel.ercs.yqx.app.event.mail;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class MailListFolderStatusChangeEvent implements IEventType {
}

/*
 * Carries the uuid passed in at construction, which can then only be read, through getUuid.
 */
package com.evrerel.ercs.yqx.app.event.mail;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class MailModifyPasswordEvent implements IEventType {
    private String uuid;
    public MailModifyPasswordEvent(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}

/*
 * Reports the outcome of a mail attachment download as one of three int codes.
 */
package com.evrerel.ercs.yqx.app.event.mail;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class MailDownloadAttachmentEvent implements IEventType {

    public final static int TYPE_SUCCESS = 0;
    public final static int TYPE_FAILED = 1;
    public final static int TYPE_PART_NOT_FOUND = 2;

    /**
     * Any int is accepted, and values other than the three constants have no named meaning here.
     */
    int type;

    public MailDownloadAttachmentEvent(int type)
    {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

/*
 * Describes a mail list change as a type code plus a count of remote mails; the count is 0 unless
 * the two-argument constructor or the setter supplies it.
 */
package com.evrerel.ercs.yqx.app.event.mail;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class MailListChangeEvent implements IEventType {
    public final static int TYPE_DEFAULT = 0;
    public final static int TYPE_EMPTY_LIST = 1;
    public final static int TYPE_LOAD_OVER = 2;
    int type;
    /**
     * Only the two-argument constructor and setRemoteMailNum change this, so the other
     * constructors leave it at 0.
     */
    int remoteMailNum = 0;

    /**
     * Same as new MailListChangeEvent(TYPE_DEFAULT), with the remote count left at 0.
     */
    public MailListChangeEvent()
    {
        this.type = TYPE_DEFAULT;
    }

    public MailListChangeEvent(int type) {
        this.type = type;
    }

    public MailListChangeEvent(int type, int num)
    {
        this.type = type;
        this.remoteMailNum = num;
    }

    public int getType() {
        return type;
    }
    public int getRemoteMailNum() {
        return remoteMailNum;
    }

    public void setRemoteMailNum(int remoteMailNum) {
        this.remoteMailNum = remoteMailNum;
    }
}

/*
 * Names which mail message operation finished, or that one failed, as an int code.
 */
package com.evrerel.ercs.yqx.app.event.mail;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class MailMessageOperEvent implements IEventType {
    /**
     * The codes start at 1, so a value of 0 matches none of them.
     */
    public static final int TYPE_FLAG = 1;
    public static final int TYPE_MOVE = 2;
    public static final int TYPE_DELETE = 3;
    public static final int TYPE_ERROR = 4;
    int type;

    public MailMessageOperEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

/*
 * Reports a message database operation on a conversation, with an optional list position.
 */
package com.evrerel.ercs.yqx.app.event.message;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class MessageDbOperateEvent implements IEventType {

    public static final int TYPE_INSERT = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_DELETE = 3;
    public static final int TYPE_INSERT_HISTORY = 4;

    /**
     * A value of -1 means no position; the two-argument constructor leaves it that way.
     */
    private int position = -1;
    private String conv_id;
    private int type;

    public int getPosition() {
        return position;
    }

    /**
     * Use this form when no position applies, and getPosition then returns -1.
     */
    public MessageDbOperateEvent(int type, String conv_id) {
        this.type = type;
        this.conv_id = conv_id;
    }

    public MessageDbOperateEvent(int type, String conv_id, int position) {
        this.type = type;
        this.conv_id = conv_id;
        this.position = position;
    }

    public String getConv_id() {
        return conv_id;
    }

    public int getType() {
        return type;
    }
}

/*
 * Describes a database change to the messages of one conversation (insert, update, delete or
 * history insert), keyed by the conversation id.
 */
package com.evrerel.ercs.biz.chat.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class MessageDbOperateEvent implements IEventType {
    public static final int TYPE_INSERT = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_DELETE = 3;
    public static final int TYPE_INSERT_HISTORY = 4;//插入历史消息

    private int type;
    private String conv_id;
    /**
     * Stays -1 when the two-argument constructor is used; only the three-argument constructor sets
     * it, so callers can tell whether a position was supplied.
     */
    private int position=-1;

    public int getPosition() {
        return position;
    }

    public MessageDbOperateEvent(int type, String conv_id) {
        this.type = type;
        this.conv_id = conv_id;
    }
    public MessageDbOperateEvent(int type, String conv_id,int position) {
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

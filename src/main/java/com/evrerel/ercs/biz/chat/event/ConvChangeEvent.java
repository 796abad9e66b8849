/*
 * Signals a change to the stored conversations; the single code says which kind, set once at
 * construction.
 */
package com.evrerel.ercs.biz.chat.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class ConvChangeEvent implements IEventType {
    public static final int TYPE_INSERT = 1;//插入新会话
    /**
     * Offsets from TYPE_INSERT give update 2 and delete 3; TYPE_NO_EFFECT sits far outside that
     * range.
     */
    public static final int TYPE_UPDATE = TYPE_INSERT + 1;//更新会话
    public static final int TYPE_DELETE = TYPE_INSERT + 2;//删除会话
    public static final int TYPE_NO_EFFECT = -1000;//删除会话发生错误，没有任何影响

    private int type;

    public ConvChangeEvent(int type) {
        this.type = type;
    }

    public int getEventType() {
        return type;
    }
}

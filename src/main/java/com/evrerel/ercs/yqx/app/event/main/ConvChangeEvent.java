/*
 * Tags a conversation change as an insert, update or delete, or as a query that had no effect.
 */
package com.evrerel.ercs.yqx.app.event.main;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

public class ConvChangeEvent implements IEventType {

    private int type;
    /**
     * Negative, so it stays distinct from the change codes 1 to 3.
     */
    public static final int TYPE_NO_EFFECT = -1000; //无效的查询
    public static final int TYPE_INSERT = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_DELETE = 3;


    public ConvChangeEvent(int type) {
        this.type = type;
    }

    public int getEventType() {
        return type;
    }
}

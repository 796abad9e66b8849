/*
 * Event pairing an int action type with an optional MomentBean. The type-only constructor leaves
 * the bean null, so getMomentBean() may return null.
 */
package com.evrerel.ercs.yqx.cycle.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.cycle.bean.MomentBean;

public class MomentEvent implements IEventType {

    MomentBean momentBean;
    int type;
    /**
     * The type passed to either constructor is not checked against these three values, so a
     * subscriber can receive any int.
     */
    public static final int MOMENT_PUBLISH = 0;
    public static final int MOMENT_DELETE = 1;
    public static final int MOMENT_REFRESH = 2;

    public MomentEvent(MomentBean momentBean, int type) {
        this.momentBean = momentBean;
        this.type = type;
    }

    public MomentEvent(int type) {
        this.type = type;
    }

    public MomentBean getMomentBean() {
        return momentBean;
    }

    public int getType() {
        return type;
    }
}

/*
 * Reports a change to a moment entry: a type from the three MOMENT_ constants and optionally the
 * affected moment bean.
 */
package com.evrerel.ercs.yqx.app.event.workmoment;

import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.discover.workmoments.bean.MomentBean;

/**
 * Classdes: 实体变动事件
 */
public class MomentEvent implements IEventType {

    public static final int MOMENT_PUBLISH = 0;
    public static final int MOMENT_DELETE = 1;
    public static final int MOMENT_REFRESH = 2;
    /**
     * Package-private fields, so classes in this package can read or change them without the
     * getters.
     */
    MomentBean momentBean;
    int type;

    public MomentEvent(MomentBean momentBean,int type){
        this.momentBean = momentBean;
        this.type = type;
    }

    /**
     * Leaves momentBean null; getMomentBean then returns null.
     */
    public MomentEvent(int type){
        this.type = type;
    }

    public MomentBean getMomentBean() {
        return momentBean;
    }

    public int getType() {
        return type;
    }

}

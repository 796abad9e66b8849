/*
 * Around closure for the fallback post when onSuccess catches an exception: run ignores its
 * argument, casts the saved slots in order, calls post_aroundBody8 and returns null.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$8$AjcClosure9 extends AroundClosure {
    public AttendanceMgr$8$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$8.post_aroundBody8((AttendanceMgr$8) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}

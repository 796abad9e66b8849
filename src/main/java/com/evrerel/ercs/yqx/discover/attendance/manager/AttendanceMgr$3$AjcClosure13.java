/*
 * Closure whose run ignores its argument array, unpacks four stored slots (AttendanceMgr$3
 * instance, EventBus, event, join point) in that order, calls AttendanceMgr$3.postBody12 and
 * returns null.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$3$AjcClosure13 extends AroundClosure {
    public AttendanceMgr$3$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$3.postBody12((AttendanceMgr$3) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}

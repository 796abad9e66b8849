/*
 * Closure with four state slots. Its run ignores the argument, passes the stored AttendanceMgr$3
 * instance, EventBus, event and join point to AttendanceMgr$3.postBody10, and returns null.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$3$AjcClosure11 extends AroundClosure {
    public AttendanceMgr$3$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$3.postBody10((AttendanceMgr$3) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}

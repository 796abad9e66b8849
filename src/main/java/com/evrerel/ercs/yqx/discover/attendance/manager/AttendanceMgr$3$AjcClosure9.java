/*
 * Closure that stores four arguments. Its run, ignoring its own parameter, hands the stored
 * instance, EventBus, event and join point to AttendanceMgr$3.postBody8 and always returns null.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$3$AjcClosure9 extends AroundClosure {
    public AttendanceMgr$3$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$3.postBody8((AttendanceMgr$3) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}

/*
 * Around closure for AttendanceMgr$9: run ignores its argument, casts the saved slots to the
 * AttendanceMgr$9 instance, bus, event and join point, calls post_aroundBody2 and returns null.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$9$AjcClosure3 extends AroundClosure {
    public AttendanceMgr$9$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$9.post_aroundBody2((AttendanceMgr$9) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}

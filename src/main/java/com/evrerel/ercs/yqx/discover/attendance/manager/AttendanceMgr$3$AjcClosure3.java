/*
 * Deferred call: run takes the four values stored at construction (the AttendanceMgr$3 instance,
 * EventBus, event object and join point), passes them to AttendanceMgr$3.postBody2 and returns
 * null.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$3$AjcClosure3 extends AroundClosure {
    public AttendanceMgr$3$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$3.postBody2((AttendanceMgr$3) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}

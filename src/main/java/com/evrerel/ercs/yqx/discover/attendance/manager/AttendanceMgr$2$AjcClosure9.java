/*
 * Holds the handler, EventBus, event and join point in its state array, and when run passes them
 * in that order to AttendanceMgr$2.post_aroundBody8.
 */
package com.evrerel.ercs.yqx.discover.attendance.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that performs the wrapped EventBus post when proceeded.
 */
public class AttendanceMgr$2$AjcClosure9 extends AroundClosure {
public AttendanceMgr$2$AjcClosure9(Object[] args) {
    super(args);
}

/**
 * The args parameter is ignored; only the stored state is used, and the call always returns null.
 */
@Override
public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr$2.post_aroundBody8((AttendanceMgr$2)state[0], (EventBus)state[1], state[2], (JoinPoint)state[3]);
    return null;
}
}

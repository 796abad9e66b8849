/*
 * Wraps the AttendanceMgr$2 constructor body for the LogAspect advice; run() calls it with the
 * handler, manager and join point from the saved state.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$2$AjcClosure1 extends AroundClosure {
    public AttendanceMgr$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
		Object[] state = this.state;
		// Slot order must match the state array that the AttendanceMgr$2 constructor builds.
		AttendanceMgr$2.init$_aroundBody0((AttendanceMgr$2) state[0], (AttendanceMgr) state[1], (JoinPoint) state[2]);
        return null;
    }
}

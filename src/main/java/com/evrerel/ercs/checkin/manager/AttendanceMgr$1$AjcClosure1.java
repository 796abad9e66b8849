/*
 * Wraps the AttendanceMgr$1 constructor body so it can be handed to the LogAspect advice; run()
 * calls it with the handler, manager, both flags and join point taken from the saved state.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$1$AjcClosure1 extends AroundClosure {
    public AttendanceMgr$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
		Object[] state = this.state;
		// Slot order must match the state array built in the AttendanceMgr$1 constructor, and the
		// two flags are stored boxed, so they are unboxed here.
		AttendanceMgr$1.init$_aroundBody0((AttendanceMgr$1) state[0],
				(AttendanceMgr) state[1],
				Conversions.booleanValue(state[2]), Conversions.booleanValue(state[3]),
				(JoinPoint) state[4]);
        return null;
    }
}

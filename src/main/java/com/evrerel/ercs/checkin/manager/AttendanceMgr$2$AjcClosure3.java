/*
 * Wraps the AttendanceMgr$2 failure callback body for the LogAspect advice; run() calls it with
 * the saved status code, headers, response text, throwable and join point.
 */
package com.evrerel.ercs.checkin.manager;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$2$AjcClosure3 extends AroundClosure {
    public AttendanceMgr$2$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
		Object[] state = this.state;
		// The status code sits boxed in slot 1 and is unboxed before the call, while the other
		// slots are cast back to their types.
		AttendanceMgr$2.onFailure_aroundBody2((AttendanceMgr$2) state[0],
				Conversions.intValue(state[1]), (Header[]) state[2],
				(String) state[3], (Throwable) state[4],
				(JoinPoint) state[5]);
        return null;
    }
}

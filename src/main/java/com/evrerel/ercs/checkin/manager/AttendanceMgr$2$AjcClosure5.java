/*
 * Wraps the AttendanceMgr$2 success callback body for the LogAspect advice; run() calls it with
 * the saved status code, headers, response text and join point.
 */
package com.evrerel.ercs.checkin.manager;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$2$AjcClosure5 extends AroundClosure {
    public AttendanceMgr$2$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
		Object[] state = this.state;
		// The slots must follow the order of the array built in onSuccess; the body is void, so
		// run() returns null.
		AttendanceMgr$2.onSuccess_aroundBody4((AttendanceMgr$2) state[0],
				Conversions.intValue(state[1]), (Header[]) state[2],
				(String) state[3], (JoinPoint) state[4]);
        return null;
    }
}

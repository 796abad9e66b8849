/*
 * Wraps the AttendanceMgr$10 failure callback body for the LogAspect advice; run() calls it with
 * the saved status code, headers, response text, throwable and join point.
 */
package com.evrerel.ercs.checkin.manager;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$10$AjcClosure3 extends AroundClosure {
    public AttendanceMgr$10$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots follow the array built in onFailure, where the status code was boxed, so it is
		// unboxed here.
		AttendanceMgr$10.onFailure_aroundBody2((AttendanceMgr$10) state[0],
				Conversions.intValue(state[1]), (Header[]) state[2],
				(String) state[3], (Throwable) state[4],
				(JoinPoint) state[5]);
        return null;
    }
}

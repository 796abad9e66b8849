/*
 * Closure that unpacks handler, boxed status code, headers, body and join point from its state
 * array, unboxes the status with Conversions.intValue and calls AttendanceMgr$4.onSuccessBody,
 * returning null.
 */
package com.evrerel.ercs.checkin.manager;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$4$AjcClosure5 extends AroundClosure {
    public AttendanceMgr$4$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args)  {
        Object[] state = this.state;
        AttendanceMgr$4.onSuccessBody((AttendanceMgr$4)state[0], Conversions.intValue(state[1]), (Header[])state[2], (String)state[3], (JoinPoint)state[4]);
        return null;
    }
}

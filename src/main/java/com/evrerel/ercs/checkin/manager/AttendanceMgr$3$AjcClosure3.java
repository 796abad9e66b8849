/*
 * Closure that unpacks its state array (handler, boxed status code, headers, body, throwable, join
 * point), unboxes the status with Conversions.intValue and calls AttendanceMgr$3.onFailureBody;
 * its args parameter is ignored.
 */
package com.evrerel.ercs.checkin.manager;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$3$AjcClosure3 extends AroundClosure {
    public AttendanceMgr$3$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args)  {
        Object[] state = this.state;
        AttendanceMgr$3.onFailureBody((AttendanceMgr$3)state[0], Conversions.intValue(state[1]), (Header[])state[2], (String)state[3], (Throwable)state[4], (JoinPoint)state[5]);
        return null;
    }
}

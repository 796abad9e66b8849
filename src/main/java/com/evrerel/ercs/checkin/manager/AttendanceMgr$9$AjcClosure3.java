/*
 * AroundClosure for a failure callback of AttendanceMgr$9: run unboxes the status code in state[1]
 * with Conversions.intValue. It then casts headers, response text, throwable and JoinPoint from
 * the later slots and calls onFailure_aroundBody2.
 */
package com.evrerel.ercs.checkin.manager;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$9$AjcClosure3
extends AroundClosure {
    public AttendanceMgr$9$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$9.onFailure_aroundBody2((AttendanceMgr$9)state[0], Conversions.intValue(state[1]), (Header[])state[2], (String)state[3], (Throwable)state[4], (JoinPoint)state[5]);
        return null;
    }
}

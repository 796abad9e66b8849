/*
 * AroundClosure for AttendanceMgr$8.onSuccess: run unboxes state[1] with Conversions.intValue,
 * casts headers, response text and JoinPoint from the following slots, and calls onSuccessBody
 * with them.
 */
package com.evrerel.ercs.checkin.manager;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$8$AjcClosure5
extends AroundClosure {
    public AttendanceMgr$8$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$8.onSuccessBody((AttendanceMgr$8)state[0], Conversions.intValue(state[1]), (Header[])state[2], (String)state[3], (JoinPoint)state[4]);
        return null;
    }
}

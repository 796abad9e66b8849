/*
 * AroundClosure for the AttendanceMgr$8 constructor: run casts handler, outer AttendanceMgr and
 * JoinPoint from state in that order, calls the empty initBody, and returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$8$AjcClosure1
extends AroundClosure {
    public AttendanceMgr$8$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$8.initBody((AttendanceMgr$8)state[0], (AttendanceMgr)state[1], (JoinPoint)state[2]);
        return null;
    }
}

/*
 * AroundClosure for the AttendanceMgr$6 constructor: run reads listener, outer AttendanceMgr and
 * JoinPoint from its state array in that order, calls the empty initBody, and returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$6$AjcClosure1
extends AroundClosure {
    public AttendanceMgr$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$6.initBody((AttendanceMgr$6)state[0], (AttendanceMgr)state[1], (JoinPoint)state[2]);
        return null;
    }
}

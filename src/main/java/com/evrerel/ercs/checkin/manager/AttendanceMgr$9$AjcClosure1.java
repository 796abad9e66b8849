/*
 * AroundClosure for the AttendanceMgr$9 constructor: run casts the instance, outer AttendanceMgr
 * and JoinPoint from state in that order, calls AttendanceMgr$9.init$_aroundBody0, and returns
 * null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$9$AjcClosure1
extends AroundClosure {
    public AttendanceMgr$9$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$9.init$_aroundBody0((AttendanceMgr$9)state[0], (AttendanceMgr)state[1], (JoinPoint)state[2]);
        return null;
    }
}

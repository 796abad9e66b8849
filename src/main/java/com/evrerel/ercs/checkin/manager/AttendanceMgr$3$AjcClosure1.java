/*
 * Closure that calls AttendanceMgr$3.initBody with the handler, outer manager and join point held
 * in its state array, ignoring its args parameter.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$3$AjcClosure1 extends AroundClosure {
    public AttendanceMgr$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args)  {
        Object[] state = this.state;
        AttendanceMgr$3.initBody((AttendanceMgr$3)state[0], (AttendanceMgr)state[1], (JoinPoint)state[2]);
        return null;
    }
}

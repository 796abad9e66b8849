package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$5$AjcClosure1 extends AroundClosure {
    public AttendanceMgr$5$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args)  {
        Object[] state = this.state;
        // Calls AttendanceMgr$5.init$_aroundBody0 with the handler, the outer AttendanceMgr and the join
        // point from state. The args parameter is ignored.
        AttendanceMgr$5.init$_aroundBody0((AttendanceMgr$5)state[0], (AttendanceMgr)state[1], (JoinPoint)state[2]);
        return null;
    }
}

/*
 * Closure that takes the AttendanceMgr$5 instance, an AMapLocation and the join point from its
 * state array and calls AttendanceMgr$5.onLocationChanged_aroundBody2, ignoring its args
 * parameter.
 */
package com.evrerel.ercs.checkin.manager;

import com.amap.api.location.AMapLocation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$5$AjcClosure3 extends AroundClosure {
    public AttendanceMgr$5$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args)  {
        Object[] state = this.state;
        AttendanceMgr$5.onLocationChanged_aroundBody2((AttendanceMgr$5)state[0], (AMapLocation)state[1], (JoinPoint)state[2]);
        return null;
    }
}

/*
 * AroundClosure for AttendanceMgr$6.onLocationChanged: run ignores its own args, casts listener,
 * AMapLocation and JoinPoint from state in the order onLocationChanged packed them, and calls
 * onLocationChangedBody.
 */
package com.evrerel.ercs.checkin.manager;

import com.amap.api.location.AMapLocation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$6$AjcClosure3
extends AroundClosure {
    public AttendanceMgr$6$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$6.onLocationChangedBody((AttendanceMgr$6)state[0], (AMapLocation)state[1], (JoinPoint)state[2]);
        return null;
    }
}

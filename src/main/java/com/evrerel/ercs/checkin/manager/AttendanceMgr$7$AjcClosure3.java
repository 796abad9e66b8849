/*
 * AroundClosure for AttendanceMgr$7.onReceive: run casts receiver, Context, Intent and JoinPoint
 * from the four state slots filled by onReceive, in that order, and calls onReceiveBody.
 */
package com.evrerel.ercs.checkin.manager;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$7$AjcClosure3
extends AroundClosure {
    public AttendanceMgr$7$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AttendanceMgr$7.onReceiveBody((AttendanceMgr$7)state[0], (Context)state[1], (Intent)state[2], (JoinPoint)state[3]);
        return null;
    }
}

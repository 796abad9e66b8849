/*
 * Around-closure for unregistLocationgBroadcast: run calls unregistLocationgBroadcast_aroundBody38
 * with the saved instance, Context and join point, returns null, and does not use the arguments
 * passed to run.
 */
package com.evrerel.ercs.checkin.manager;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure39 extends AroundClosure {
  public AttendanceMgr$AjcClosure39(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.unregistLocationgBroadcast_aroundBody38((AttendanceMgr)state[0], (Context)state[1], (JoinPoint)state[2]);
    return null;
  }
}

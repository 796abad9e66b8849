/*
 * Around-closure that, when run, calls AttendanceMgr.alermDeInitTime_aroundBody10 with the
 * instance and join point it was built with, then returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure11 extends AroundClosure {
  public AttendanceMgr$AjcClosure11(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.alermDeInitTime_aroundBody10((AttendanceMgr)state[0], (JoinPoint)state[1]);
    return null;
  }
}

/*
 * Around-closure for getAttendanceRules: run calls getAttendanceRules_aroundBody24 with the
 * instance and join point held at state indices 0 and 1, then returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure25 extends AroundClosure {
  public AttendanceMgr$AjcClosure25(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.getAttendanceRules_aroundBody24((AttendanceMgr)state[0], (JoinPoint)state[1]);
    return null;
  }
}

/*
 * Around-closure for getAttendanceRecords: state holds the instance, three strings, two booleans
 * and the join point at indices 0–6, and run unboxes the booleans, calls
 * getAttendanceRecords_aroundBody18 and returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$AjcClosure19 extends AroundClosure {
  public AttendanceMgr$AjcClosure19(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.getAttendanceRecords_aroundBody18((AttendanceMgr)state[0], (String)state[1], (String)state[2], (String)state[3], Conversions.booleanValue(state[4]), Conversions.booleanValue(state[5]), (JoinPoint)state[6]);
    return null;
  }
}

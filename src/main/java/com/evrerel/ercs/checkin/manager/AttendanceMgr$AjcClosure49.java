/*
 * Around-closure for getLeaveState: run calls getLeaveState_aroundBody48 with the instance, a
 * string and the join point, and boxes the int result through Conversions.intObject for the
 * advice.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$AjcClosure49 extends AroundClosure {
  public AttendanceMgr$AjcClosure49(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return Conversions.intObject(AttendanceMgr.getLeaveState_aroundBody48((AttendanceMgr)state[0], (String)state[1], (JoinPoint)state[2]));
  }
}

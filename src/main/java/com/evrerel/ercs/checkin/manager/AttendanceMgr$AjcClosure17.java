/*
 * Around-closure for the static getTodayZero: its state holds only the join point and no instance,
 * and run boxes the returned long as an Object.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$AjcClosure17 extends AroundClosure {
  public AttendanceMgr$AjcClosure17(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return Conversions.longObject(AttendanceMgr.getTodayZero_aroundBody16((JoinPoint)state[0]));
  }
}

/*
 * Around-closure for deSerialization: run passes the saved instance, string and join point to
 * deSerialization_aroundBody30 and returns its result unchanged, with no unboxing needed.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure31 extends AroundClosure {
  public AttendanceMgr$AjcClosure31(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return AttendanceMgr.deSerialization_aroundBody30((AttendanceMgr)state[0], (String)state[1], (JoinPoint)state[2]);
  }
}

/*
 * Around-closure for deInit: run calls deInit_aroundBody4 with the instance and join point saved
 * in state, ignores its own arguments, and returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure5 extends AroundClosure {
  public AttendanceMgr$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.deInit_aroundBody4((AttendanceMgr)state[0], (JoinPoint)state[1]);
    return null;
  }
}

/*
 * Around-closure for checkIfSignIn: run unboxes the saved long with Conversions.longValue, calls
 * checkIfSignIn_aroundBody14 and boxes its boolean result so the advice can return it as an
 * Object.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$AjcClosure15 extends AroundClosure {
  public AttendanceMgr$AjcClosure15(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return Conversions.booleanObject(AttendanceMgr.checkIfSignIn_aroundBody14((AttendanceMgr)state[0], Conversions.longValue(state[1]), (JoinPoint)state[2]));
  }
}

/*
 * Around-closure for signIn: run rebuilds the call from state (instance, string, boxed int,
 * string, join point), unboxes the int before calling signIn_aroundBody20, and returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$AjcClosure21 extends AroundClosure {
  public AttendanceMgr$AjcClosure21(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.signIn_aroundBody20((AttendanceMgr)state[0], (String)state[1], Conversions.intValue(state[2]), (String)state[3], (JoinPoint)state[4]);
    return null;
  }
}

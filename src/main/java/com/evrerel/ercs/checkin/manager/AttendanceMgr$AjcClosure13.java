/*
 * Around-closure for alermInitTime: run casts its saved state back to the instance, two strings
 * and the join point, calls alermInitTime_aroundBody12 and returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure13 extends AroundClosure {
  public AttendanceMgr$AjcClosure13(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.alermInitTime_aroundBody12((AttendanceMgr)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
    return null;
  }
}

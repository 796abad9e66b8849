/*
 * Around-closure for saveRules: run calls saveRules_aroundBody32 with the instance, the string at
 * index 1 and the join point, then returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure33 extends AroundClosure {
  public AttendanceMgr$AjcClosure33(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.saveRules_aroundBody32((AttendanceMgr)state[0], (String)state[1], (JoinPoint)state[2]);
    return null;
  }
}

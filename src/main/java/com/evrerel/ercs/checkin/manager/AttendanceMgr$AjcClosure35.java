/*
 * Around-closure for getRules: run calls getRules_aroundBody34 with the saved instance and join
 * point and hands back its result as the advice's return value.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure35 extends AroundClosure {
  public AttendanceMgr$AjcClosure35(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return AttendanceMgr.getRules_aroundBody34((AttendanceMgr)state[0], (JoinPoint)state[1]);
  }
}

/*
 * Around-closure for AttendanceMgr.init: run replays the saved instance and join point into
 * init_aroundBody2 and returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure3 extends AroundClosure {
  public AttendanceMgr$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.init_aroundBody2((AttendanceMgr)state[0], (JoinPoint)state[1]);
    return null;
  }
}

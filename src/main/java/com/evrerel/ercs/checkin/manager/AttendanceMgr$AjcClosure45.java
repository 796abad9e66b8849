/*
 * Around-closure for getMyStatistics: run calls getMyStatistics_aroundBody44 with the saved
 * instance, string and join point from state, then returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure45 extends AroundClosure {
  public AttendanceMgr$AjcClosure45(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.getMyStatistics_aroundBody44((AttendanceMgr)state[0], (String)state[1], (JoinPoint)state[2]);
    return null;
  }
}

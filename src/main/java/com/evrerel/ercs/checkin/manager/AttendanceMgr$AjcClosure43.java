/*
 * Around-closure for getTeamStatistics: run calls getTeamStatistics_aroundBody42 with the
 * instance, the string at index 1 and the join point, then returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure43 extends AroundClosure {
  public AttendanceMgr$AjcClosure43(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.getTeamStatistics_aroundBody42((AttendanceMgr)state[0], (String)state[1], (JoinPoint)state[2]);
    return null;
  }
}

/*
 * Around-closure for getStateDetailList: run calls getStateDetailList_aroundBody46 with the
 * instance, the two strings at indices 1 and 2, and the join point, then returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure47 extends AroundClosure {
  public AttendanceMgr$AjcClosure47(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.getStateDetailList_aroundBody46((AttendanceMgr)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
    return null;
  }
}

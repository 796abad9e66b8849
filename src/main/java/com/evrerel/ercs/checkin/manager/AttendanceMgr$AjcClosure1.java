/*
 * Around-closure for AttendanceMgr's constructor: run replays the stored instance and join point
 * into init$_aroundBody0, ignoring its own argument array.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure1 extends AroundClosure {
  public AttendanceMgr$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.init$_aroundBody0((AttendanceMgr)state[0],  (JoinPoint)state[1]);
    return null;
  }
}

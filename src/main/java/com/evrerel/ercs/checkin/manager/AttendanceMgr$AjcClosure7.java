/*
 * Around-closure for set_notify_show_warn: state holds the instance, two boxed booleans and the
 * join point, and run unboxes both booleans in order, calls set_notify_show_warn_aroundBody6 and
 * returns null.
 */
package com.evrerel.ercs.checkin.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$AjcClosure7 extends AroundClosure {
  public AttendanceMgr$AjcClosure7(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.set_notify_show_warn_aroundBody6((AttendanceMgr)state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (JoinPoint)state[3]);
    return null;
  }
}

/*
 * Around-closure for doSignAlert: state holds the instance, a Context, a boxed int and the join
 * point, and run unboxes the int, calls doSignAlert_aroundBody8 and returns null.
 */
package com.evrerel.ercs.checkin.manager;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$AjcClosure9 extends AroundClosure {
  public AttendanceMgr$AjcClosure9(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.doSignAlert_aroundBody8((AttendanceMgr)state[0], (Context)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
    return null;
  }
}

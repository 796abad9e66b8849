/*
 * Around-closure for getCurrentAddress: run calls getCurrentAddress_aroundBody40 with the saved
 * instance, Context and join point, ignores its own arguments, and returns null.
 */
package com.evrerel.ercs.checkin.manager;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure41 extends AroundClosure {
  public AttendanceMgr$AjcClosure41(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.getCurrentAddress_aroundBody40((AttendanceMgr)state[0], (Context)state[1], (JoinPoint)state[2]);
    return null;
  }
}

/*
 * Around-closure for checkWifi: run passes the saved instance, Context and join point to
 * checkWifi_aroundBody22 and boxes the int it returns for the advice.
 */
package com.evrerel.ercs.checkin.manager;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AttendanceMgr$AjcClosure23 extends AroundClosure {
  public AttendanceMgr$AjcClosure23(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return Conversions.intObject(AttendanceMgr.checkWifi_aroundBody22((AttendanceMgr)state[0], (Context)state[1], (JoinPoint)state[2]));
  }
}

/*
 * Around-closure for registLocationBroadcast: state carries the instance, a Context, an
 * AMapLocationClient, an AMapLocationClientOption and the join point, and run casts each back in
 * that order, calls registLocationBroadcast_aroundBody36 and returns null.
 */
package com.evrerel.ercs.checkin.manager;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure37 extends AroundClosure {
  public AttendanceMgr$AjcClosure37(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.registLocationBroadcast_aroundBody36((AttendanceMgr)state[0], (Context)state[1], (AMapLocationClient)state[2], (AMapLocationClientOption)state[3], (JoinPoint)state[4]);
    return null;
  }
}

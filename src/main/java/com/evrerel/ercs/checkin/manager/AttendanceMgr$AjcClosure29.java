/*
 * Around-closure for serialize: run calls serialize_aroundBody28 with the instance, an
 * AttendanceRulesBean and the join point, and returns that result directly without any conversion.
 */
package com.evrerel.ercs.checkin.manager;

import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure29 extends AroundClosure {
  public AttendanceMgr$AjcClosure29(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return AttendanceMgr.serialize_aroundBody28((AttendanceMgr)state[0], (AttendanceRulesBean)state[1], (JoinPoint)state[2]);
  }
}

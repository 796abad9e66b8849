/*
 * Around-closure for setRules: run casts state back to the instance, an AttendanceRulesBean and
 * the join point, calls setRules_aroundBody26 and returns null.
 */
package com.evrerel.ercs.checkin.manager;

import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttendanceMgr$AjcClosure27 extends AroundClosure {
  public AttendanceMgr$AjcClosure27(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AttendanceMgr.setRules_aroundBody26((AttendanceMgr)state[0], (AttendanceRulesBean)state[1], (JoinPoint)state[2]);
    return null;
  }
}

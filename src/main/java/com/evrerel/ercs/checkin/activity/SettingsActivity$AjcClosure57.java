/*
 * Holds a SettingsActivity, an AttendanceRulesBean.TimeBean and a JoinPoint so that around advice
 * can later invoke _access$602_aroundBody56 through run.
 */
package com.evrerel.ercs.checkin.activity;

import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure57 extends AroundClosure {

  public SettingsActivity$AjcClosure57(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    // Slot 1 must be a TimeBean, or null, or this cast throws ClassCastException.
    return ajc$this._access$602_aroundBody56(ajc$this,
        (AttendanceRulesBean.TimeBean) state[1], (JoinPoint) state[2]);
  }
}

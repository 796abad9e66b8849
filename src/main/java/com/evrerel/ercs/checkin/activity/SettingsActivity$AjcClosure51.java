/*
 * Holds a SettingsActivity and a JoinPoint so that around advice can later invoke
 * _access$500_aroundBody50 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure51 extends AroundClosure {

  public SettingsActivity$AjcClosure51(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Slot 0 must hold the activity and slot 1 the JoinPoint.
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    return ajc$this._access$500_aroundBody50(ajc$this, (JoinPoint) state[1]);
  }
}

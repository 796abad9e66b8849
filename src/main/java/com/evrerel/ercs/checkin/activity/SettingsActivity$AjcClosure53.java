/*
 * Holds a SettingsActivity, a String and a JoinPoint so that around advice can later invoke
 * _access$202_aroundBody52 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure53 extends AroundClosure {

  public SettingsActivity$AjcClosure53(Object[] args) {
    // args becomes the closure's state: activity, String, then JoinPoint.
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    return ajc$this._access$202_aroundBody52(ajc$this, (String) state[1],
        (JoinPoint) state[2]);
  }
}

/*
 * Holds a SettingsActivity and a JoinPoint so that around advice can later invoke
 * _access$600_aroundBody54 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure55 extends AroundClosure {

  public SettingsActivity$AjcClosure55(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    // The wrapped call's result is returned to the advice as is.
    return ajc$this._access$600_aroundBody54(ajc$this, (JoinPoint) state[1]);
  }
}

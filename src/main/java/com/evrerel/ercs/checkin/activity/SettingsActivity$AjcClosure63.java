/*
 * Holds a SettingsActivity and a JoinPoint so that around advice can later invoke
 * _access$900_aroundBody62 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure63 extends AroundClosure {

  public SettingsActivity$AjcClosure63(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    // The wrapped call's result goes straight back to the advice.
    return ajc$this._access$900_aroundBody62(ajc$this, (JoinPoint) state[1]);
  }
}

/*
 * Holds a SettingsActivity and a JoinPoint so that around advice can later invoke
 * _access$1000_aroundBody64 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure65 extends AroundClosure {

  public SettingsActivity$AjcClosure65(Object[] args) {
    // AroundClosure keeps args as its state, so its order must match the casts in run.
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    return ajc$this._access$1000_aroundBody64(ajc$this, (JoinPoint) state[1]);
  }
}

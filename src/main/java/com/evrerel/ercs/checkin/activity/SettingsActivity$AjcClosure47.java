/*
 * Holds a SettingsActivity, a String and a JoinPoint so that around advice can later invoke
 * _access$402_aroundBody46 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure47 extends AroundClosure {

  public SettingsActivity$AjcClosure47(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    // The wrapped call's result goes straight back to the advice.
    return ajc$this._access$402_aroundBody46(ajc$this, (String) state[1],
        (JoinPoint) state[2]);
  }
}

/*
 * Holds a SettingsActivity, an untyped argument and a JoinPoint so that around advice can later
 * invoke onEventMainThread_aroundBody4 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure5 extends AroundClosure {

  public SettingsActivity$AjcClosure5(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    ajc$this.onEventMainThread_aroundBody4(ajc$this, state[1],
        (JoinPoint) state[2]);
    // The wrapped call returns nothing, so run gives null back to the advice.
    return null;
  }
}

/*
 * Holds a SettingsActivity, a String and a JoinPoint so that around advice can later invoke
 * _access$002_aroundBody44 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure45 extends AroundClosure {

  public SettingsActivity$AjcClosure45(Object[] args) {
    // AroundClosure keeps args as its state, so its order must match the casts in run.
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    return ajc$this._access$002_aroundBody44(ajc$this, (String) state[1],
        (JoinPoint) state[2]);
  }
}

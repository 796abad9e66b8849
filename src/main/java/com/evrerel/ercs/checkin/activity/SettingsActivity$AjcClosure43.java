/*
 * Holds a SettingsActivity and a JoinPoint so that around advice can later invoke
 * _access$300_aroundBody42 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure43 extends AroundClosure {

  public SettingsActivity$AjcClosure43(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // The state array must hold the activity first and the JoinPoint second, or these casts fail.
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    return ajc$this._access$300_aroundBody42(ajc$this, (JoinPoint) state[1]);
  }
}

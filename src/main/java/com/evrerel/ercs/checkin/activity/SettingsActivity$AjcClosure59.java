/*
 * Holds a SettingsActivity and a JoinPoint so that around advice can later invoke
 * _access$700_aroundBody58 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure59 extends AroundClosure {

  public SettingsActivity$AjcClosure59(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // The state array must hold the activity first and the JoinPoint second.
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    return ajc$this._access$700_aroundBody58(ajc$this, (JoinPoint) state[1]);
  }
}

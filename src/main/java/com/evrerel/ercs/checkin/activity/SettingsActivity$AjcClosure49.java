/*
 * Holds a SettingsActivity and a JoinPoint so that around advice can later invoke
 * _access$400_aroundBody48 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure49 extends AroundClosure {

  public SettingsActivity$AjcClosure49(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // state is the array given to the constructor and kept by AroundClosure.
    Object[] state = (Object[]) this.state;
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    return ajc$this._access$400_aroundBody48(ajc$this, (JoinPoint) state[1]);
  }
}

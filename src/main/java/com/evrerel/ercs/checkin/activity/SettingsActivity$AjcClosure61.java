/*
 * Holds a SettingsActivity and a JoinPoint so that around advice can later invoke
 * _access$800_aroundBody60 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure61 extends AroundClosure {

  public SettingsActivity$AjcClosure61(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // state is the array given to the constructor and kept by AroundClosure.
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    return ajc$this._access$800_aroundBody60(ajc$this, (JoinPoint) state[1]);
  }
}

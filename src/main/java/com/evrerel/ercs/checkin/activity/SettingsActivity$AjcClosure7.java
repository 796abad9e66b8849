/*
 * Holds a SettingsActivity and a JoinPoint so that around advice can later invoke
 * initView_aroundBody6 through run.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsActivity$AjcClosure7 extends AroundClosure {

  public SettingsActivity$AjcClosure7(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SettingsActivity ajc$this = (SettingsActivity) state[0];
    ajc$this.initView_aroundBody6(ajc$this, (JoinPoint) state[1]);
    // The wrapped call returns nothing, so run gives null back.
    return null;
  }
}

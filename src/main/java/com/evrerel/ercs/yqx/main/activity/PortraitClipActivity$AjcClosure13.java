/*
 * Around closure for onEventMainThread: its run method passes the activity, the untyped event
 * object and the JoinPoint from its stored state to onEventMainThread_aroundBody12.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PortraitClipActivity$AjcClosure13 extends AroundClosure {
  public PortraitClipActivity$AjcClosure13(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    PortraitClipActivity.onEventMainThread_aroundBody12((PortraitClipActivity) state[0],state[1],(JoinPoint) state[2]);
        return null;
  }
}

/*
 * Around closure for the static launcher: its run method unpacks the Context, file path and
 * JoinPoint from the stored state and calls startPortraitClipActivity_aroundBody0, returning null.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PortraitClipActivity$AjcClosure1 extends AroundClosure {
  public PortraitClipActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    PortraitClipActivity.startPortraitClipActivity_aroundBody0((Context) state[0],(String) state[1],(JoinPoint) state[2]);
        return null;
  }
}

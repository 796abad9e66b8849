/*
 * Around closure for onCreate: its run method casts the stored state back to the activity, saved
 * Bundle and JoinPoint, then calls onCreate_aroundBody2, returning null.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PortraitClipActivity$AjcClosure3 extends AroundClosure {
  public PortraitClipActivity$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    PortraitClipActivity.onCreate_aroundBody2((PortraitClipActivity) state[0],(Bundle) state[1],(JoinPoint) state[2]);
        return null;
  }
}

/*
 * Around closure for onClick: its run method casts the stored state back to the activity, clicked
 * View and JoinPoint, then calls onClick_aroundBody14, returning null.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PortraitClipActivity$AjcClosure15 extends AroundClosure {
  public PortraitClipActivity$AjcClosure15(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    PortraitClipActivity.onClick_aroundBody14((PortraitClipActivity) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
  }
}

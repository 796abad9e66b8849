/*
 * Around closure for initDatas: its run method casts stored slot 0 to the activity and slot 1 to
 * the JoinPoint, then calls initDatas_aroundBody6.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PortraitClipActivity$AjcClosure7 extends AroundClosure {
  public PortraitClipActivity$AjcClosure7(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    PortraitClipActivity.initDatas_aroundBody6((PortraitClipActivity) state[0],(JoinPoint) state[1]);
        return null;
  }
}

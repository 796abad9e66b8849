/*
 * Around-advice closure for WarmingSetActivity.showActivity: run ignores its argument, casts the
 * context and join point from the stored state array, and calls showActivity_aroundBody0.
 */
package com.evrerel.ercs.checkin.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WarmingSetActivity$AjcClosure1 extends AroundClosure {
   public WarmingSetActivity$AjcClosure1(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      WarmingSetActivity.showActivity_aroundBody0((Context)state[0], (JoinPoint)state[1]);
      return null;
   }
}

/*
 * Around-advice closure for WarmingSetActivity.initView: run casts the instance and join point
 * from the stored state array and calls initView_aroundBody4, ignoring its own argument.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WarmingSetActivity$AjcClosure5 extends AroundClosure {
   public WarmingSetActivity$AjcClosure5(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      WarmingSetActivity.initView_aroundBody4((WarmingSetActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}

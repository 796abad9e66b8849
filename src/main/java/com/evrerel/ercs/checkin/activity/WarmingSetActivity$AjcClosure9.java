/*
 * Around-advice closure for the access$000 accessor: run casts the instance and join point from
 * the stored state array and calls _access$000_aroundBody8, returning null.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WarmingSetActivity$AjcClosure9 extends AroundClosure {
   public WarmingSetActivity$AjcClosure9(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      WarmingSetActivity._access$000_aroundBody8((WarmingSetActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}

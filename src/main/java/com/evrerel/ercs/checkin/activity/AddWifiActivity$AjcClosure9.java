/*
 * Around-closure that unpacks its state array as the activity and the join point, and runs the
 * accessor body that reaches the private finishActivity once the advice proceeds.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddWifiActivity$AjcClosure9 extends AroundClosure {
   public AddWifiActivity$AjcClosure9(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      AddWifiActivity._access$000_aroundBody8((AddWifiActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}

/*
 * Around-closure that unpacks its state array as the activity and the join point, and runs the
 * real finishActivity body, which closes the screen, once the advice proceeds.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddWifiActivity$AjcClosure5 extends AroundClosure {
   public AddWifiActivity$AjcClosure5(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      AddWifiActivity.finishActivity_aroundBody4((AddWifiActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}

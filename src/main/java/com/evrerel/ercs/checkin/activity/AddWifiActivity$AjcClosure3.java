/*
 * Around-closure that unpacks its state array as the activity and the join point, and runs the
 * real initView body once the logging advice proceeds.
 */
package com.evrerel.ercs.checkin.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddWifiActivity$AjcClosure3 extends AroundClosure {
   public AddWifiActivity$AjcClosure3(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      AddWifiActivity.initView_aroundBody2((AddWifiActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}

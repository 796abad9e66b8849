/*
 * Around-closure that unpacks its state array as the activity, the saved Bundle and the join
 * point, and runs AddWifiActivity's real onCreate body once the logging advice proceeds.
 */
package com.evrerel.ercs.checkin.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddWifiActivity$AjcClosure1 extends AroundClosure {
   public AddWifiActivity$AjcClosure1(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      AddWifiActivity.onCreate_aroundBody0((AddWifiActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}

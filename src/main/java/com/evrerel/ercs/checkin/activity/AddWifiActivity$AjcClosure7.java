/*
 * Around-closure that unpacks its state array as the activity, the clicked View and the join
 * point, and runs the real onClick body once the logging advice proceeds.
 */
package com.evrerel.ercs.checkin.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddWifiActivity$AjcClosure7 extends AroundClosure {
   public AddWifiActivity$AjcClosure7(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      AddWifiActivity.onClick_aroundBody6((AddWifiActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}

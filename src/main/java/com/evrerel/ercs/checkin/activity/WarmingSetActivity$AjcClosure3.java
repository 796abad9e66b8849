/*
 * Around-advice closure for WarmingSetActivity.onCreate: run casts the instance, the saved Bundle
 * and the join point from the state array in that order and calls onCreate_aroundBody2.
 */
package com.evrerel.ercs.checkin.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WarmingSetActivity$AjcClosure3 extends AroundClosure {
   public WarmingSetActivity$AjcClosure3(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      WarmingSetActivity.onCreate_aroundBody2((WarmingSetActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}

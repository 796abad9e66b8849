/*
 * Packages onItemClickBody as an AspectJ around-closure that the advice runs by proceeding.
 */
package com.evrerel.ercs.yqx.contact.activity;

import android.view.View;

import com.evrerel.ercs.tech.db.bean.PubAccount;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ServiceContactsActivity$OnItemClickClosure
  extends AroundClosure
{
  public ServiceContactsActivity$OnItemClickClosure(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Position is stored boxed in slot 2 and unboxed here with Conversions.intValue; slot 3 holds
    // the clicked account and slot 4 the join point.
    ServiceContactsActivity.onItemClickBody((ServiceContactsActivity)state[0], (View)state[1], Conversions.intValue(state[2]), (PubAccount)state[3], (JoinPoint)state[4]);
    return null;
  }
}

/*
 * Packages initFragmentBody as an AspectJ around-closure that the advice runs by proceeding.
 */
package com.evrerel.ercs.yqx.contact.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceContactsActivity$InitFragmentClosure
  extends AroundClosure
{
  public ServiceContactsActivity$InitFragmentClosure(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Slot 0 holds the activity and slot 1 the join point, as built in initFragment.
    Object[] state = this.state;
    ServiceContactsActivity.initFragmentBody((ServiceContactsActivity)state[0], (JoinPoint)state[1]);
    return null;
  }
}

/*
 * Packages onEventMainThreadBody as an AspectJ around-closure that the advice runs by proceeding.
 */
package com.evrerel.ercs.yqx.contact.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceContactsActivity$OnEventMainThreadClosure
  extends AroundClosure
{
  public ServiceContactsActivity$OnEventMainThreadClosure(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The event in slot 1 is passed uncast, since the body accepts any Object.
    ServiceContactsActivity.onEventMainThreadBody((ServiceContactsActivity)state[0], state[1], (JoinPoint)state[2]);
    return null;
  }
}

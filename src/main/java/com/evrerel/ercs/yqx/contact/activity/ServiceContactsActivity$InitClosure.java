/*
 * Packages the init body as an AspectJ around-closure that the advice runs by proceeding.
 */
package com.evrerel.ercs.yqx.contact.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceContactsActivity$InitClosure
  extends AroundClosure
{
  public ServiceContactsActivity$InitClosure(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // run ignores its argument and reads the array given at construction.
    Object[] state = this.state;
    ServiceContactsActivity.initBody((ServiceContactsActivity)state[0], (JoinPoint)state[1]);
    return null;
  }
}

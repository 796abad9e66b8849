/*
 * Packages startActivityBody as an AspectJ around-closure that the advice runs by proceeding.
 */
package com.evrerel.ercs.yqx.contact.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceContactsActivity$StartActivityClosure
  extends AroundClosure
{
  public ServiceContactsActivity$StartActivityClosure(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slot 0 is the caller's Context, not an activity instance, because startActivity is static.
    ServiceContactsActivity.startActivityBody((Context)state[0], (JoinPoint)state[1]);
    return null;
  }
}

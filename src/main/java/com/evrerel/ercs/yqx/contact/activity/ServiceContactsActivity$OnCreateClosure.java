/*
 * Packages onCreateBody as an AspectJ around-closure that the advice runs by proceeding.
 */
package com.evrerel.ercs.yqx.contact.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceContactsActivity$OnCreateClosure
  extends AroundClosure
{
  public ServiceContactsActivity$OnCreateClosure(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // State order is activity, saved bundle, join point; it must match the array built in
    // onCreate.
    ServiceContactsActivity.onCreateBody((ServiceContactsActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
    return null;
  }
}

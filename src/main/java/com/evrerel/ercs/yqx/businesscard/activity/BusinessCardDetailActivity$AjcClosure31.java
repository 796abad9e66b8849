/*
 * AspectJ around-closure for onEventMainThread that lets advice proceed into
 * onEventMainThread_aroundBody30.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCardDetailActivity$AjcClosure31 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure31(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    // The event in state[1] is passed on as a plain Object, with no cast.
    BusinessCardDetailActivity.onEventMainThread_aroundBody30((BusinessCardDetailActivity)this.state[0], this.state[1], (JoinPoint)this.state[2]);
    return null;
  }
}

/*
 * AspectJ around-closure for showHeadInfo: run calls showHeadInfo_aroundBody12 with the activity
 * and join point kept in state and returns null.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCardDetailActivity$AjcClosure13 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure13(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    BusinessCardDetailActivity.showHeadInfo_aroundBody12((BusinessCardDetailActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

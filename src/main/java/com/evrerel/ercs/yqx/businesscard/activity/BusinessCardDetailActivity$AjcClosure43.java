/*
 * AspectJ around-closure for getNewCardContact: run returns the result of
 * getNewCardContact_aroundBody42 directly, with no boxing.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCardDetailActivity$AjcClosure43 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure43(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return BusinessCardDetailActivity.getNewCardContact_aroundBody42((BusinessCardDetailActivity)this.state[0], (JoinPoint)this.state[1]);
  }
}

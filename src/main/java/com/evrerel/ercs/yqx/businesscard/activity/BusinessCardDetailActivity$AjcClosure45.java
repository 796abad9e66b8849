/*
 * AspectJ around-closure for showCallConfirmDialog that lets advice proceed into
 * showCallConfirmDialog_aroundBody44.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCardDetailActivity$AjcClosure45 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure45(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    // The phone string stored in state[1] is passed through unchanged.
    BusinessCardDetailActivity.showCallConfirmDialog_aroundBody44((BusinessCardDetailActivity)this.state[0], (String)this.state[1], (JoinPoint)this.state[2]);
    return null;
  }
}

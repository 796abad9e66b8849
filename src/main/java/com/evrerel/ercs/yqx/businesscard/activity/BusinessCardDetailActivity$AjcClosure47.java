/*
 * AspectJ around-closure for showWrireSmsConfirmDialog that lets advice proceed into
 * showWrireSmsConfirmDialog_aroundBody46.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCardDetailActivity$AjcClosure47 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure47(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    // The phone string in state[1] is cast to String and passed through unchanged.
    BusinessCardDetailActivity.showWrireSmsConfirmDialog_aroundBody46((BusinessCardDetailActivity)this.state[0], (String)this.state[1], (JoinPoint)this.state[2]);
    return null;
  }
}

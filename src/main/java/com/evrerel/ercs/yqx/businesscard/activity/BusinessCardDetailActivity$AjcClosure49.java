/*
 * AspectJ around-closure for doCall that lets advice proceed into doCall_aroundBody48.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCardDetailActivity$AjcClosure49 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure49(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    // The phone string is cast from state[1] and passed on.
    BusinessCardDetailActivity.doCall_aroundBody48((BusinessCardDetailActivity)this.state[0], (String)this.state[1], (JoinPoint)this.state[2]);
    return null;
  }
}

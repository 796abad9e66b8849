/*
 * AspectJ around-closure for checkList that lets advice proceed into checkList_aroundBody22.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BusinessCardDetailActivity$AjcClosure23 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure23(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    // The primitive boolean result is boxed through Conversions.booleanObject, because run has to
    // return an Object.
    return Conversions.booleanObject(BusinessCardDetailActivity.checkList_aroundBody22((BusinessCardDetailActivity)this.state[0], (JoinPoint)this.state[1]));
  }
}

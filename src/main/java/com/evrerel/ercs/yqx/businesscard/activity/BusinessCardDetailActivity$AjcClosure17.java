/*
 * AspectJ around-closure for setEditMode that lets advice proceed into setEditMode_aroundBody16.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BusinessCardDetailActivity$AjcClosure17 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure17(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The flag is stored boxed in state[1], and Conversions.booleanValue unboxes it back to a
    // primitive.
    BusinessCardDetailActivity.setEditMode_aroundBody16((BusinessCardDetailActivity)state[0], Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}

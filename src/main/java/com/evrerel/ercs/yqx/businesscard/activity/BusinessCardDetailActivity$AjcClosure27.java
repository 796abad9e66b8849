/*
 * AspectJ around-closure for setEditTextVisibilityGone that lets advice proceed into
 * setEditTextVisibilityGone_aroundBody26.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BusinessCardDetailActivity$AjcClosure27 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure27(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // state holds the activity, the boxed boolean and the join point. Conversions.booleanValue
    // unboxes the flag.
    BusinessCardDetailActivity.setEditTextVisibilityGone_aroundBody26((BusinessCardDetailActivity)state[0], Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}

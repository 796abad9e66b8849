/*
 * AspectJ around-closure for onTextChanged that lets advice proceed into
 * onTextChanged_aroundBody36.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BusinessCardDetailActivity$AjcClosure37 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure37(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // state holds the activity, the CharSequence, three boxed ints unboxed through
    // Conversions.intValue, and the join point last.
    BusinessCardDetailActivity.onTextChanged_aroundBody36((BusinessCardDetailActivity)state[0], (CharSequence)state[1], Conversions.intValue(state[2]), Conversions.intValue(state[3]), Conversions.intValue(state[4]), (JoinPoint)state[5]);
    return null;
  }
}

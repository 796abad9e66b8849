/*
 * AspectJ around-closure for afterTextChanged that lets advice proceed into
 * afterTextChanged_aroundBody38.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.text.Editable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCardDetailActivity$AjcClosure39 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure39(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // state[1] is cast to Editable before the call.
    BusinessCardDetailActivity.afterTextChanged_aroundBody38((BusinessCardDetailActivity)state[0], (Editable)state[1], (JoinPoint)state[2]);
    return null;
  }
}

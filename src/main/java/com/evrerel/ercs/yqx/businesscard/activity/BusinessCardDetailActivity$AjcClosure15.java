/*
 * AspectJ around-closure for setItem that lets advice proceed into setItem_aroundBody14 with the
 * saved arguments.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCardDetailActivity$AjcClosure15 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure15(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // state order is activity, TextView, String, then join point.
    BusinessCardDetailActivity.setItem_aroundBody14((BusinessCardDetailActivity)state[0], (TextView)state[1], (String)state[2], (JoinPoint)state[3]);
    return null;
  }
}

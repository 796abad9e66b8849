/*
 * AspectJ around-closure for onClick that lets advice proceed into onClick_aroundBody32.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCardDetailActivity$AjcClosure33 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure33(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    // state[1] is cast to View before the call, and state[2] is the join point.
    BusinessCardDetailActivity.onClick_aroundBody32((BusinessCardDetailActivity)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
    return null;
  }
}

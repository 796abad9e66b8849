/*
 * AspectJ around-closure for startBusinessCardDetail that lets advice proceed with the saved
 * Context, String and int.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BusinessCardDetailActivity$AjcClosure3 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure3(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The int is stored boxed in state[2], and Conversions.intValue unboxes it. The join point
    // always comes last.
    BusinessCardDetailActivity.startBusinessCardDetail_aroundBody2((Context)state[0], (String)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
    return null;
  }
}

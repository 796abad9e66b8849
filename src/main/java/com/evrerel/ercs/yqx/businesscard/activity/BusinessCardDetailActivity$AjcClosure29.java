/*
 * AspectJ around-closure for uploadCard: run calls uploadCard_aroundBody28 with the activity and
 * join point kept in state and returns null.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCardDetailActivity$AjcClosure29 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure29(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    BusinessCardDetailActivity.uploadCard_aroundBody28((BusinessCardDetailActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

/*
 * AspectJ around-closure for onBackPressed: run calls onBackPressed_aroundBody40 with the activity
 * and join point kept in state and returns null.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCardDetailActivity$AjcClosure41 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure41(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    BusinessCardDetailActivity.onBackPressed_aroundBody40((BusinessCardDetailActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

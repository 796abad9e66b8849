/*
 * AspectJ around-closure for setData: run ignores its args parameter and calls
 * setData_aroundBody10 with the activity and join point kept in state.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusinessCardDetailActivity$AjcClosure11 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure11(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    BusinessCardDetailActivity.setData_aroundBody10((BusinessCardDetailActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

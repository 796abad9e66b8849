/*
 * AspectJ around-closure that lets advice proceed into startBusinessCardDetaiByDatal_aroundBody0
 * with the arguments saved when the closure was built.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.content.Context;

import com.evrerel.ercs.tech.db.bean.CardContact;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BusinessCardDetailActivity$AjcClosure1 extends AroundClosure
{
  public BusinessCardDetailActivity$AjcClosure1(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The args parameter is ignored. state must hold the Context, the CardContact, a boxed int and
    // the join point in that order, or a cast fails.
    BusinessCardDetailActivity.startBusinessCardDetaiByDatal_aroundBody0((Context)state[0], (CardContact)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
    return null;
  }
}

/*
 * Resumes the record-state getter for around advice; the body returns a primitive int, so run
 * boxes it with Conversions.intObject before returning it.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JiMaoCreateActivity$AjcClosure47 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure47(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    return Conversions.intObject(JiMaoCreateActivity._getRecordState_aroundBody46((JiMaoCreateActivity)state[0], (JoinPoint)state[1]));
  }
}

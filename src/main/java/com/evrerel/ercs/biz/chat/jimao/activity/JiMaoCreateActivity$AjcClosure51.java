/*
 * Lets around advice proceed into the record-path getter; run returns the body's result, taking
 * the activity from slot 0.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure51 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure51(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    return JiMaoCreateActivity._getRecordPath_aroundBody50((JiMaoCreateActivity)state[0], (JoinPoint)state[1]);
  }
}

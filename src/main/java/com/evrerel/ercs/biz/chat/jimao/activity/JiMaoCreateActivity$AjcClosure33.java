/*
 * Lets around advice continue into enableView; both boolean arguments sit boxed in state slots 1
 * and 2, so run unboxes each before the call.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JiMaoCreateActivity$AjcClosure33 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure33(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity.enableView_aroundBody32((JiMaoCreateActivity)state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (JoinPoint)state[3]);
    return null;
  }
}

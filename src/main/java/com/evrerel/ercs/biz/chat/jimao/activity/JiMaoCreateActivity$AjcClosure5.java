/*
 * Resumes the setWindowBg body for around advice; its boolean argument is stored boxed in state
 * slot 1 and unboxed by run before the call.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JiMaoCreateActivity$AjcClosure5 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure5(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity.setWindowBg_aroundBody4((JiMaoCreateActivity)state[0], Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}

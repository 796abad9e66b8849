/*
 * Resumes the animation-running setter for around advice; the boolean sits boxed in state slot 1,
 * so run unboxes it first and returns null.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JiMaoCreateActivity$AjcClosure39 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure39(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity._setAnimationRunning_aroundBody38((JiMaoCreateActivity)state[0], Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}

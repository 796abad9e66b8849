/*
 * Resumes the show-animation getter for around advice; run returns the body's result, reading the
 * activity and join point from slots 0 and 1.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure43 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure43(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    return JiMaoCreateActivity._getShowAnimation_aroundBody42((JiMaoCreateActivity)state[0], (JoinPoint)state[1]);
  }
}

/*
 * Resumes the startRecord body for around advice, casting state slot 0 to the activity and slot 1
 * to the join point; returns null.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure31 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure31(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity.startRecord_aroundBody30((JiMaoCreateActivity)state[0], (JoinPoint)state[1]);
    return null;
  }
}

/*
 * Resumes the onDestroy body for around advice; run takes the activity from state slot 0 and the
 * join point from slot 1, returning null.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure15 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure15(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity.onDestroy_aroundBody14((JiMaoCreateActivity)state[0], (JoinPoint)state[1]);
    return null;
  }
}

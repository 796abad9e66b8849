/*
 * Resumes the onCloseEvent body for around advice, reading the activity from state slot 0 and the
 * join point from slot 1, returning null.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure21 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure21(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity.onCloseEvent_aroundBody20((JiMaoCreateActivity)state[0], (JoinPoint)state[1]);
    return null;
  }
}

/*
 * Resumes the onKeyUp body for around advice; the key code sits boxed in state slot 1, so run
 * unboxes it and boxes the boolean result back.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JiMaoCreateActivity$AjcClosure17 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure17(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    return Conversions.booleanObject(JiMaoCreateActivity.onKeyUp_aroundBody16((JiMaoCreateActivity)state[0], Conversions.intValue(state[1]), (KeyEvent)state[2], (JoinPoint)state[3]));
  }
}

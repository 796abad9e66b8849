/*
 * Wraps the arguments of showActivity so around advice can resume its body: run casts state slots
 * 0 to 3 to Activity, two Strings and JoinPoint, returning null.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure1 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure1(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity.showActivity_aroundBody0((Activity)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
    return null;
  }
}

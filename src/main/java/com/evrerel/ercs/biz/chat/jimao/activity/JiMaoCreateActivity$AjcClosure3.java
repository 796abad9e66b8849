/*
 * Lets around advice proceed into the onCreate body; run reads the activity, the saved-state
 * Bundle and the join point from state slots 0 to 2.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure3 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure3(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity.onCreate_aroundBody2((JiMaoCreateActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
    return null;
  }
}

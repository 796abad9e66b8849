/*
 * Resumes the click handler body for around advice: run takes the activity, the clicked View and
 * the join point from state slots 0 to 2.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure13 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure13(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity.onClick_aroundBody12((JiMaoCreateActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}

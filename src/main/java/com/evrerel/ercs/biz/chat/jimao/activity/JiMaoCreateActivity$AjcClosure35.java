/*
 * Resumes the saveJimao body for around advice; run reads the activity, the String argument and
 * the join point from state slots 0 to 2.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure35 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure35(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity.saveJimao_aroundBody34((JiMaoCreateActivity)state[0], (String)state[1], (JoinPoint)state[2]);
    return null;
  }
}

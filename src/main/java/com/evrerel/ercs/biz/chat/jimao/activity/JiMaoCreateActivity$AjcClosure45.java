/*
 * Lets around advice proceed into the voice-layout getter; run returns the body's result directly
 * rather than null.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure45 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure45(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    return JiMaoCreateActivity._getVoiceLayout_aroundBody44((JiMaoCreateActivity)state[0], (JoinPoint)state[1]);
  }
}

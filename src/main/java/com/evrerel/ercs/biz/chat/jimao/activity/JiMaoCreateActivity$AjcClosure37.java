/*
 * Lets around advice proceed into the send-button getter; run passes back whatever the body
 * returns instead of null.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure37 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure37(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    return JiMaoCreateActivity._getSendButton_aroundBody36((JiMaoCreateActivity)state[0], (JoinPoint)state[1]);
  }
}

/*
 * Lets around advice continue into the input-field getter; run returns the body's result directly,
 * with the activity in slot 0.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure41 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure41(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    return JiMaoCreateActivity._getInputEditText_aroundBody40((JiMaoCreateActivity)state[0], (JoinPoint)state[1]);
  }
}

/*
 * Lets around advice continue into playRecord; run casts state slot 0 to the activity and slot 1
 * to the join point, returning null.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure27 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure27(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity.playRecord_aroundBody26((JiMaoCreateActivity)state[0], (JoinPoint)state[1]);
    return null;
  }
}

/*
 * Lets around advice continue into the onPause body; run casts state slot 0 to the activity and
 * slot 1 to the join point.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure19 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure19(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity.onPause_aroundBody18((JiMaoCreateActivity)state[0], (JoinPoint)state[1]);
    return null;
  }
}

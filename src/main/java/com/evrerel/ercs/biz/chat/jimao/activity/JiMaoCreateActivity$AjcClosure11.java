/*
 * Lets around advice proceed into changeVoiceRecordTimer; run reads the activity, the RecordEvent
 * and the join point from state slots 0, 1 and 2 in that fixed order.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import com.evrerel.ercs.yqx.app.event.message.RecordEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JiMaoCreateActivity$AjcClosure11 extends AroundClosure
{
  public JiMaoCreateActivity$AjcClosure11(Object[] os)
  {
    super(os);
  }

  public Object run(Object[] os)
  {
    Object[] state = this.state;
    JiMaoCreateActivity.changeVoiceRecordTimer_aroundBody10((JiMaoCreateActivity)state[0], (RecordEvent)state[1], (JoinPoint)state[2]);
    return null;
  }
}

/*
 * Closure that the aspect runtime calls to run the original body of CheckAccountTask's post.
 */
package com.evrerel.ercs.yqx.mail.activity;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$CheckAccountTask$AjcClosure3
  extends AroundClosure
{
  public MailLoginActivity$CheckAccountTask$AjcClosure3(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The state order must be task, EventBus, posted object, join point, or the casts fail.
    MailLoginActivity.CheckAccountTask.post_aroundBody2((MailLoginActivity.CheckAccountTask)state[0], (EventBus)state[1], state[2], (JoinPoint)state[3]);
    return null;
  }
}

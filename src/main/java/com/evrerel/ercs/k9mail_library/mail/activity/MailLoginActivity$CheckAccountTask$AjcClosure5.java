/*
 * Around-closure for CheckAccountTask.onPreExecute: run calls onPreExecute_aroundBody4 with the
 * task and JoinPoint held in state, then returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$CheckAccountTask$AjcClosure5
  extends AroundClosure
{
  public MailLoginActivity$CheckAccountTask$AjcClosure5(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // State slot 0 must hold the task and slot 1 the JoinPoint; args is unused.
    MailLoginActivity.CheckAccountTask.onPreExecute_aroundBody4((MailLoginActivity.CheckAccountTask)state[0], (JoinPoint)state[1]);
    return null;
  }
}

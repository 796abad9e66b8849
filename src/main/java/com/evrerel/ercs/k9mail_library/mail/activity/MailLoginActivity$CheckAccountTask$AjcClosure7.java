/*
 * Around-closure for CheckAccountTask.onPostExecute: run forwards the task, its Void result and
 * the JoinPoint from state to onPostExecute_aroundBody6, returning null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$CheckAccountTask$AjcClosure7
  extends AroundClosure
{
  public MailLoginActivity$CheckAccountTask$AjcClosure7(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The Void slot sits between the task and the JoinPoint; args is never read.
    MailLoginActivity.CheckAccountTask.onPostExecute_aroundBody6((MailLoginActivity.CheckAccountTask)state[0], (Void)state[1], (JoinPoint)state[2]);
    return null;
  }
}

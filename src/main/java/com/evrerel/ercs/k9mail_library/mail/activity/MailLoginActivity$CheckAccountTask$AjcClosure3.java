/*
 * Around-closure for CheckAccountTask.doInBackground: run passes the stored task, Void[] arguments
 * and JoinPoint to doInBackground_aroundBody2 and returns its result.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$CheckAccountTask$AjcClosure3
  extends AroundClosure
{
  public MailLoginActivity$CheckAccountTask$AjcClosure3(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Only the state array is read; the args parameter is ignored.
    return MailLoginActivity.CheckAccountTask.doInBackground_aroundBody2((MailLoginActivity.CheckAccountTask)state[0], (Void[])state[1], (JoinPoint)state[2]);
  }
}

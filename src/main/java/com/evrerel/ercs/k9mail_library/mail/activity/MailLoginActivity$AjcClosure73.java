/*
 * Wraps MailLoginActivity._access$1100_aroundBody72. The run method reads the activity from state
 * slot 0 and the JoinPoint from slot 1, and returns the body's result unchanged.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure73 extends AroundClosure
{
  public MailLoginActivity$AjcClosure73(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return MailLoginActivity._access$1100_aroundBody72((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
  }
}

/*
 * Wraps MailLoginActivity._access$400_aroundBody58. The run method reads the activity from state
 * slot 0 and the JoinPoint from slot 1, and returns the body's result as an Object.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure59 extends AroundClosure
{
  public MailLoginActivity$AjcClosure59(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return MailLoginActivity._access$400_aroundBody58((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
  }
}

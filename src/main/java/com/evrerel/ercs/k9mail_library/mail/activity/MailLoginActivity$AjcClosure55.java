/*
 * Lets around advice proceed into MailLoginActivity._access$200_aroundBody54, using the activity
 * in state slot 0 and the JoinPoint in slot 1. The body's result is returned directly.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure55 extends AroundClosure
{
  public MailLoginActivity$AjcClosure55(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return MailLoginActivity._access$200_aroundBody54((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
  }
}

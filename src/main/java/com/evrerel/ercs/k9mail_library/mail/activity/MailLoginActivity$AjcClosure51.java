/*
 * Proceeding calls MailLoginActivity._access$000_aroundBody50 with the activity from state slot 0
 * and the JoinPoint from slot 1. Its result comes back as run's Object.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure51 extends AroundClosure
{
  public MailLoginActivity$AjcClosure51(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return MailLoginActivity._access$000_aroundBody50((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
  }
}

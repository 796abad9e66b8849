/*
 * Proceeding calls MailLoginActivity._access$700_aroundBody64 with the activity from state slot 0
 * and the JoinPoint from slot 1. Its result is passed straight back from run.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure65 extends AroundClosure
{
  public MailLoginActivity$AjcClosure65(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return MailLoginActivity._access$700_aroundBody64((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
  }
}

/*
 * Proceeding calls MailLoginActivity._access$300_aroundBody56 with the activity and JoinPoint held
 * in state slots 0 and 1. The run method returns that call's result unchanged.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure57 extends AroundClosure
{
  public MailLoginActivity$AjcClosure57(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return MailLoginActivity._access$300_aroundBody56((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
  }
}

/*
 * Proceeding through this AroundClosure calls MailLoginActivity.setListeners_aroundBody16 with the
 * activity from state slot 0 and the JoinPoint from slot 1. The run method returns null because
 * that body gives no value.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure17 extends AroundClosure
{
  public MailLoginActivity$AjcClosure17(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    MailLoginActivity.setListeners_aroundBody16((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

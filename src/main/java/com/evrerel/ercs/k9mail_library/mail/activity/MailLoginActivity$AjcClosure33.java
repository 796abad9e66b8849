/*
 * Wraps MailLoginActivity.checkOutgoint_aroundBody32, passing the activity from state slot 0 and
 * the JoinPoint from slot 1. The run method returns null because the wrapped body yields nothing.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure33 extends AroundClosure
{
  public MailLoginActivity$AjcClosure33(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    MailLoginActivity.checkOutgoint_aroundBody32((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

/*
 * Wraps MailLoginActivity.dismissDialog_aroundBody46 for around advice. The run method takes the
 * activity from state slot 0 and the JoinPoint from slot 1, makes the call, and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure47 extends AroundClosure
{
  public MailLoginActivity$AjcClosure47(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    MailLoginActivity.dismissDialog_aroundBody46((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

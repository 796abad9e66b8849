/*
 * Holds the activity and JoinPoint in state slots 0 and 1. When around advice proceeds, run passes
 * them to MailLoginActivity.initData_aroundBody12 and returns null, because that body has no
 * result.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure13 extends AroundClosure
{
  public MailLoginActivity$AjcClosure13(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    MailLoginActivity.initData_aroundBody12((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

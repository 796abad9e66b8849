/*
 * Wraps MailLoginActivity.initViews_aroundBody14 for AspectJ around advice. The run method takes
 * the activity from state slot 0 and the JoinPoint from slot 1, makes the call, and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure15 extends AroundClosure
{
  public MailLoginActivity$AjcClosure15(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    MailLoginActivity.initViews_aroundBody14((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

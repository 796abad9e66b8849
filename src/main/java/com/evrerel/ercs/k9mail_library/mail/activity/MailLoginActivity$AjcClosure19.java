/*
 * Wraps the static MailLoginActivity.isEmail_aroundBody18, whose first state slot is a String
 * rather than an activity. The run method must return Object, so it boxes the boolean result with
 * Conversions.booleanObject.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailLoginActivity$AjcClosure19 extends AroundClosure
{
  public MailLoginActivity$AjcClosure19(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return Conversions.booleanObject(MailLoginActivity.isEmail_aroundBody18((String)this.state[0], (JoinPoint)this.state[1]));
  }
}

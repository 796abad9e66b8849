/*
 * Calls MailLoginActivity.isUseDefaultDomain_aroundBody24 with the activity, a String and the
 * JoinPoint from state slots 0 to 2. The boolean result is boxed by Conversions.booleanObject,
 * because run must hand the advice an Object.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailLoginActivity$AjcClosure25 extends AroundClosure
{
  public MailLoginActivity$AjcClosure25(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return Conversions.booleanObject(MailLoginActivity.isUseDefaultDomain_aroundBody24((MailLoginActivity)this.state[0], (String)this.state[1], (JoinPoint)this.state[2]));
  }
}

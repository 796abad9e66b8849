/*
 * Wraps MailLoginActivity.generateDialog_aroundBody36 for around advice. State slots 0 to 3 must
 * hold the activity, two Strings and the JoinPoint in that order, or the casts in run throw
 * ClassCastException.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure37 extends AroundClosure
{
  public MailLoginActivity$AjcClosure37(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MailLoginActivity.generateDialog_aroundBody36((MailLoginActivity)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
    return null;
  }
}

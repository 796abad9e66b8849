/*
 * Wraps the static, six-slot MailLoginActivity.showMailLoginActivity_aroundBody4. State slot 0 is
 * a Context, slots 1 to 4 are Strings and slot 5 is the JoinPoint. The run method passes them in
 * that order and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure5 extends AroundClosure
{
  public MailLoginActivity$AjcClosure5(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MailLoginActivity.showMailLoginActivity_aroundBody4((Context)state[0], (String)state[1], (String)state[2], (String)state[3], (String)state[4], (JoinPoint)state[5]);
    return null;
  }
}

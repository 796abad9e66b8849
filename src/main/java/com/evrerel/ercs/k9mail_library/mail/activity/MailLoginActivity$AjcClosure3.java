/*
 * Wraps the static MailLoginActivity.showMailLoginActivity_aroundBody2, which takes a Context
 * rather than an activity instance. The run method casts state slots 0 to 3 to Context, String,
 * String and JoinPoint, then returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure3 extends AroundClosure
{
  public MailLoginActivity$AjcClosure3(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MailLoginActivity.showMailLoginActivity_aroundBody2((Context)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
    return null;
  }
}

/*
 * Wraps MailLoginActivity.onCreate_aroundBody6 for around advice. The run method casts state slot
 * 0 to the activity, slot 1 to the Bundle and slot 2 to the JoinPoint, makes the call, and returns
 * null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure7 extends AroundClosure
{
  public MailLoginActivity$AjcClosure7(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MailLoginActivity.onCreate_aroundBody6((MailLoginActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
    return null;
  }
}

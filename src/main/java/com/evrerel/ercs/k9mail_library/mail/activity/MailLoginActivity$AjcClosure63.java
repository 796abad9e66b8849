/*
 * Wraps MailLoginActivity._access$600_aroundBody62, which takes a String between the activity and
 * the JoinPoint in state slots 0 to 2. The body gives no value, so run returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure63 extends AroundClosure
{
  public MailLoginActivity$AjcClosure63(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MailLoginActivity._access$600_aroundBody62((MailLoginActivity)state[0], (String)state[1], (JoinPoint)state[2]);
    return null;
  }
}

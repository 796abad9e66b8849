/*
 * Carries the activity, a String and the JoinPoint in state slots 0 to 2. The run method passes
 * them in that order to MailLoginActivity.autoAddEmails_aroundBody20 and then returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure21 extends AroundClosure
{
  public MailLoginActivity$AjcClosure21(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    MailLoginActivity.autoAddEmails_aroundBody20((MailLoginActivity)this.state[0], (String)this.state[1], (JoinPoint)this.state[2]);
    return null;
  }
}

/*
 * Lets around advice proceed into MailLoginActivity.onManualSetup_aroundBody22. The run method
 * casts state slot 0 to the activity and slot 1 to the JoinPoint, then returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure23 extends AroundClosure
{
  public MailLoginActivity$AjcClosure23(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    MailLoginActivity.onManualSetup_aroundBody22((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

/*
 * Lets around advice proceed into MailLoginActivity.checkIncoming_aroundBody30. The run method
 * casts state slot 0 to the activity and slot 1 to the JoinPoint, and returns null once the call
 * completes.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure31 extends AroundClosure
{
  public MailLoginActivity$AjcClosure31(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    MailLoginActivity.checkIncoming_aroundBody30((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

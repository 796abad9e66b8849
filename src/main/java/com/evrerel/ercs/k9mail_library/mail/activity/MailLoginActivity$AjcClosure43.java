/*
 * Lets around advice proceed into MailLoginActivity.onEventMainThread_aroundBody42. The run method
 * casts state slot 1 to IEventType, between the activity in slot 0 and the JoinPoint in slot 2,
 * and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure43 extends AroundClosure
{
  public MailLoginActivity$AjcClosure43(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MailLoginActivity.onEventMainThread_aroundBody42((MailLoginActivity)state[0], (IEventType)state[1], (JoinPoint)state[2]);
    return null;
  }
}

/*
 * Carries the activity, a MailAccount and the JoinPoint in state slots 0 to 2. When around advice
 * proceeds, run passes them to MailLoginActivity.gotoMailListActivity_aroundBody38 and returns
 * null. Slot order must match that call's parameters.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure39 extends AroundClosure
{
  public MailLoginActivity$AjcClosure39(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MailLoginActivity.gotoMailListActivity_aroundBody38((MailLoginActivity)state[0], (MailAccount)state[1], (JoinPoint)state[2]);
    return null;
  }
}

/*
 * Wraps MailLoginActivity.gotoMailComposeActivity_aroundBody40, reading the activity, a
 * MailAccount and the JoinPoint from state slots 0 to 2. The run method returns null, because the
 * body has no value.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure41 extends AroundClosure
{
  public MailLoginActivity$AjcClosure41(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MailLoginActivity.gotoMailComposeActivity_aroundBody40((MailLoginActivity)state[0], (MailAccount)state[1], (JoinPoint)state[2]);
    return null;
  }
}

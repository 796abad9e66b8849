/*
 * Proceeding calls MailLoginActivity.showErrorDialong_aroundBody34 with four state slots in order:
 * the activity, two Strings and the JoinPoint. The run method then returns null, since that body
 * has no result.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure35 extends AroundClosure
{
  public MailLoginActivity$AjcClosure35(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MailLoginActivity.showErrorDialong_aroundBody34((MailLoginActivity)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
    return null;
  }
}

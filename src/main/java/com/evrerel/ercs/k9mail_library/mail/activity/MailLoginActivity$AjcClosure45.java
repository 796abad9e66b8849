/*
 * Proceeding calls MailLoginActivity.createMailFile_aroundBody44 with the activity, a String and
 * the JoinPoint taken in order from state slots 0 to 2. The run method returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure45 extends AroundClosure
{
  public MailLoginActivity$AjcClosure45(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MailLoginActivity.createMailFile_aroundBody44((MailLoginActivity)state[0], (String)state[1], (JoinPoint)state[2]);
    return null;
  }
}

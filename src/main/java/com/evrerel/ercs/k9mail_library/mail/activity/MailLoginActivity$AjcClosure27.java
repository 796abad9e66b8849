/*
 * Proceeding calls MailLoginActivity.splitEmail_aroundBody26 with the activity, a String and the
 * JoinPoint from state slots 0 to 2. Its result is returned unchanged as the closure's Object.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure27 extends AroundClosure
{
  public MailLoginActivity$AjcClosure27(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return MailLoginActivity.splitEmail_aroundBody26((MailLoginActivity)this.state[0], (String)this.state[1], (JoinPoint)this.state[2]);
  }
}

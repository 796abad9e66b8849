/*
 * Wraps MailLoginActivity._access$100_aroundBody52 for around advice. The run method casts state
 * slots 0 and 1 to the activity and JoinPoint, and returns whatever that body returns.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure53 extends AroundClosure
{
  public MailLoginActivity$AjcClosure53(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return MailLoginActivity._access$100_aroundBody52((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
  }
}

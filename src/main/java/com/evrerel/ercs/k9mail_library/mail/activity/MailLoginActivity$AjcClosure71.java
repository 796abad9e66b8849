/*
 * Proceeding calls MailLoginActivity._access$900_aroundBody70 with the activity and JoinPoint from
 * state slots 0 and 1. The run method returns null, because that body yields no value.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure71 extends AroundClosure
{
  public MailLoginActivity$AjcClosure71(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    MailLoginActivity._access$900_aroundBody70((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

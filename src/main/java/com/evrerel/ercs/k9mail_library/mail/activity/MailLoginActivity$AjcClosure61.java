/*
 * Lets around advice proceed into MailLoginActivity._access$500_aroundBody60. The run method casts
 * state slots 0 and 1 to the activity and JoinPoint, then returns the body's result.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure61 extends AroundClosure
{
  public MailLoginActivity$AjcClosure61(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return MailLoginActivity._access$500_aroundBody60((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
  }
}

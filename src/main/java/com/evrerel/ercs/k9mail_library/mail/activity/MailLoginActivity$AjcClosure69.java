/*
 * Lets around advice proceed into MailLoginActivity._access$800_aroundBody68. The run method uses
 * the activity in state slot 0 and the JoinPoint in slot 1, and returns that body's result.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure69 extends AroundClosure
{
  public MailLoginActivity$AjcClosure69(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return MailLoginActivity._access$800_aroundBody68((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
  }
}

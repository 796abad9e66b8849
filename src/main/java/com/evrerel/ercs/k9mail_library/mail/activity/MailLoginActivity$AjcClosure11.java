/*
 * Lets AspectJ around advice carry on into MailLoginActivity.onDestroy_aroundBody10. The run
 * method ignores its argument array, casts state slots 0 and 1 to the activity and JoinPoint, and
 * returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure11 extends AroundClosure
{
  public MailLoginActivity$AjcClosure11(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    MailLoginActivity.onDestroy_aroundBody10((MailLoginActivity)this.state[0], (JoinPoint)this.state[1]);
    return null;
  }
}

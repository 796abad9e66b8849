/*
 * Wraps MailLoginActivity.onActivityResult_aroundBody48. State slots 1 and 2 hold boxed request
 * and result codes, so run unboxes them with Conversions.intValue. Slot 3 is cast to Intent and
 * slot 4 to JoinPoint, and run returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailLoginActivity$AjcClosure49 extends AroundClosure
{
  public MailLoginActivity$AjcClosure49(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MailLoginActivity.onActivityResult_aroundBody48((MailLoginActivity)state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent)state[3], (JoinPoint)state[4]);
    return null;
  }
}

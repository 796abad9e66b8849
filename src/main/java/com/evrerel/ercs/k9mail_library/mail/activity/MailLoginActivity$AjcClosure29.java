/*
 * Wraps MailLoginActivity.setupFolderNames_aroundBody28 for around advice. The run method reads
 * the activity, a String and the JoinPoint from state slots 0 to 2 in that order, and returns
 * null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure29 extends AroundClosure
{
  public MailLoginActivity$AjcClosure29(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    MailLoginActivity.setupFolderNames_aroundBody28((MailLoginActivity)this.state[0], (String)this.state[1], (JoinPoint)this.state[2]);
    return null;
  }
}

/*
 * Wraps MailLoginActivity._access$802_aroundBody66 for around advice. State slot 1 must hold a
 * SimpleDialogFragment, between the activity in slot 0 and the JoinPoint in slot 2. The run method
 * returns the body's result.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure67 extends AroundClosure
{
  public MailLoginActivity$AjcClosure67(Object[] args)
  {
    super(args);
  }

  public Object run(Object[] args)
  {
    return MailLoginActivity._access$802_aroundBody66((MailLoginActivity)this.state[0], (SimpleDialogFragment)this.state[1], (JoinPoint)this.state[2]);
  }
}

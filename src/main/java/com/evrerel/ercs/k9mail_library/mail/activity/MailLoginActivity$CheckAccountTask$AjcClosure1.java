/*
 * Around-closure for the CheckAccountTask constructor: run unpacks a six-slot state array and
 * calls init$_aroundBody0, returning null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$CheckAccountTask$AjcClosure1
  extends AroundClosure
{
  public MailLoginActivity$CheckAccountTask$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The args parameter is ignored; slots must be in the order task, activity, MailAccount,
    // String, String, JoinPoint, or a cast fails.
    MailLoginActivity.CheckAccountTask.init$_aroundBody0((MailLoginActivity.CheckAccountTask)state[0], (MailLoginActivity)state[1], (MailAccount)state[2], (String)state[3], (String)state[4], (JoinPoint)state[5]);
    return null;
  }
}

package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$CheckAccountTask$AjcClosure1
  extends AroundClosure
{
  public MailLoginActivity$CheckAccountTask$AjcClosure1(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    // Indexes 0 to 5 must match the order of the state array built for this closure. The run
    // argument is ignored and the captured state is used.
    MailLoginActivity.CheckAccountTask.init$_aroundBody0((MailLoginActivity.CheckAccountTask)arrayOfObject[0], (MailLoginActivity)arrayOfObject[1], (MailAccount)arrayOfObject[2], (String)arrayOfObject[3], (String)arrayOfObject[4], (JoinPoint)arrayOfObject[5]);
    return null;
  }
}

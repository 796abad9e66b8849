package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$CheckAccountTask$AjcClosure3
  extends AroundClosure
{
  public MailLoginActivity$CheckAccountTask$AjcClosure3(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    // Returns the background body's result unchanged. State holds the task, the Void[] arguments
    // and the join point, in that order.
    return MailLoginActivity.CheckAccountTask.doInBackground_aroundBody2((MailLoginActivity.CheckAccountTask)arrayOfObject[0], (Void[])arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
  }
}

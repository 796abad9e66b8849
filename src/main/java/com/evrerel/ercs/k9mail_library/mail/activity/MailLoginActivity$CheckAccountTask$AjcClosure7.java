package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$CheckAccountTask$AjcClosure7
  extends AroundClosure
{
  public MailLoginActivity$CheckAccountTask$AjcClosure7(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    // State holds the task, the Void result and the join point, in that order. The body is void,
    // so this returns null.
    MailLoginActivity.CheckAccountTask.onPostExecute_aroundBody6((MailLoginActivity.CheckAccountTask)arrayOfObject[0], (Void)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}

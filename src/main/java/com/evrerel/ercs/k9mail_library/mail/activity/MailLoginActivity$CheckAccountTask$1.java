/*
 * Runnable belonging to a CheckAccountTask whose run shows a login-failure prompt on the outer
 * activity. It dismisses whatever access$800 returns, re-enables what access$700 returns,
 * dismisses and clears any earlier confirm dialog, then builds and shows a new title/confirm
 * dialog with two listener objects. The constructor and run both call LogAspect.testDebugLog with
 * an AroundClosure that carries their arguments and a JoinPoint. Those JoinPoints are built from
 * static parts that the static block fills. The actual run logic sits in run_aroundBody2, and the
 * constructor body init$_aroundBody0 is empty.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$CheckAccountTask$1
  implements Runnable
{
  private static JoinPoint.StaticPart constructorJoinPoint = null;
  private static JoinPoint.StaticPart runJoinPoint = null;
  /**
   * Outer task reference; run_aroundBody2 reaches the activity through its this$0 field.
   */
  final MailLoginActivity.CheckAccountTask this$1;
  
  static
  {
    // Fills both static join-point parts when the class loads, before any constructor or run call
    // passes them to Factory.makeJP; until then both fields are null.
    ajc$preClinit();
  }
  
  MailLoginActivity$CheckAccountTask$1(MailLoginActivity.CheckAccountTask outer)
  {
    try
    {
      // The outer reference is assigned before the join point is built, so makeJP and the
      // closure's state array receive the task rather than null.
      this.this$1 = outer;
      JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this, this.this$1);
      LogAspect aspect = LogAspect.aspectOf();
      // The closure state is {this, outer task, join point}, and the advice runs the empty
      // init$_aroundBody0 through it.
      aspect.testDebugLog(new MailLoginActivity$CheckAccountTask$1$AjcClosure1(new Object[] { this, this.this$1, point }).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      // rethrow lets any checked throwable from the advice leave the constructor without a throws
      // clause.
      throw rethrow(thrown);
    }
  }
  
  private static void ajc$preClinit()
  {
    Factory fa = new Factory("MailLoginActivity.java", MailLoginActivity$CheckAccountTask$1.class);
    // Static part for constructor execution, with the outer task as the single parameter named
    // this$1.
    constructorJoinPoint = fa.makeSJP("constructor-execution", fa.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$CheckAccountTask$1", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$CheckAccountTask", "this$1", ""), 542);
    // Static part for execution of the public no-argument void run method.
    runJoinPoint = fa.makeSJP("method-execution", fa.makeMethodSig("1", "run", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$CheckAccountTask$1", "", "", "", "void"), 546);
  }
  
  static final void init$_aroundBody0(MailLoginActivity$CheckAccountTask$1 runnable, MailLoginActivity.CheckAccountTask outer, JoinPoint aspectJPoint) {}
  
  static final void run_aroundBody2(MailLoginActivity$CheckAccountTask$1 runnable, JoinPoint aspectJPoint)
  {
    // Each activity field is null-checked, so run does nothing to fields the activity has not set.
    if (MailLoginActivity.access$800(runnable.this$1.this$0) != null) {
      MailLoginActivity.access$800(runnable.this$1.this$0).dismiss();
    }
    if (MailLoginActivity.access$700(runnable.this$1.this$0) != null) {
      MailLoginActivity.access$700(runnable.this$1.this$0).setEnabled(true);
    }
    if (MailLoginActivity.access$1700(runnable.this$1.this$0) != null)
    {
      // Only a dialog that is currently added is dismissed, but the field is cleared in either
      // case before the replacement is stored.
      if (MailLoginActivity.access$1700(runnable.this$1.this$0).isAdded()) {
        MailLoginActivity.access$1700(runnable.this$1.this$0).dismiss();
      }
      MailLoginActivity.access$1702(runnable.this$1.this$0, null);
    }
    // The title reads "account or password wrong" and the message suggests enabling IMAP, with
    // "cancel" and "how to enable IMAP" buttons; both listener objects receive this runnable so
    // they can reach the activity.
    MailLoginActivity.access$1702(runnable.this$1.this$0, DialogFactory.getTitleConfirmDialog(runnable.this$1.this$0, "账号或密码错误", "或尝试开启IMAP服务", "取消", "如何开启IMAP", new MailLoginActivity$CheckAccountTask$1$1(runnable), new MailLoginActivity$CheckAccountTask$1$2(runnable)));
    // The new dialog is read back through access$1700 because access$1702 stored it in the
    // activity field just before.
    MailLoginActivity.access$1700(runnable.this$1.this$0).show();
  }
  
  public void run()
  {
    try
    {
      JoinPoint point = Factory.makeJP(runJoinPoint, this, this);
      LogAspect aspect = LogAspect.aspectOf();
      // Follows the same path as the constructor: the closure's state is {this, point}, and the
      // advice reaches run_aroundBody2 through it.
      aspect.testDebugLog(new MailLoginActivity$CheckAccountTask$1$AjcClosure3(new Object[] { this, point }).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}

/*
 * Moves input focus to the password field, mPassowrdEt, when an item in an AdapterView is clicked.
 * The parent, view, position and id are ignored, so every item has the same effect. The
 * constructor and onItemClick each build a join point from a static part prepared in
 * ajc$preClinit. They hand it to an advice method that wraps the body between Hugo's enterMethod
 * and exitMethod and reports how many whole milliseconds the body took.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$6
  implements AdapterView.OnItemClickListener
{
  /**
   * Filled once by ajc$preClinit during class initialisation; the constructor's join point is
   * built from it.
   */
  private static JoinPoint.StaticPart constructorPart = null;
  private static JoinPoint.StaticPart itemClickPart = null;
  final MailLoginActivity activity;

  static
  {
    // Class initialisation runs this before any instance exists, so both static parts are non-null
    // when first used.
    ajc$preClinit();
  }

  MailLoginActivity$6(MailLoginActivity activity)
  {
    this.activity = activity;
    // this.activity must already be set, since the join point captures it as the constructor
    // argument.
    JoinPoint joinPoint = Factory.makeJP(constructorPart, this, this, this.activity);
    constructorAdvice(this, this.activity, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  private static void ajc$preClinit()
  {
    Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$6.class);
    constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$6", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity", "this$0", ""), 244);
    itemClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$6", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 248);
  }

  private static final Object constructorAdvice(MailLoginActivity$6 listener, MailLoginActivity activity, JoinPoint thisJoinPoint, Hugo hugo, ProceedingJoinPoint joinPoint)
  {
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
    // Timing brackets only the body; a throw from the body would propagate before exitMethod is
    // reached.
    long startNanos = System.nanoTime();
    constructorBody(listener, activity, joinPoint);
    Object result = null;
    long stopNanos = System.nanoTime();
    // Truncating conversion: 1,999,999 ns reports 1 ms.
    long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
    return result;
  }

  private static final void constructorBody(MailLoginActivity$6 listener, MailLoginActivity activity, JoinPoint joinPoint)
  {
  }

  private static final Object onItemClickAdvice(MailLoginActivity$6 listener, AdapterView parent, View view, int position, long id, JoinPoint thisJoinPoint, Hugo hugo, ProceedingJoinPoint joinPoint)
  {
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
    long startNanos = System.nanoTime();
    onItemClickBody(listener, parent, view, position, id, joinPoint);
    Object result = null;
    long stopNanos = System.nanoTime();
    long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
    return result;
  }

  private static final void onItemClickBody(MailLoginActivity$6 listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint)
  {
    // Focus moves regardless of which item was clicked.
    listener.activity.mPassowrdEt.requestFocus();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The primitive position and id are boxed so the join point can hold all four arguments as
    // Objects.
    JoinPoint joinPoint = Factory.makeJP(itemClickPart, this, this, new Object[] { parent, view, Conversions.intObject(position), Conversions.longObject(id) });
    onItemClickAdvice(this, parent, view, position, id, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }
}

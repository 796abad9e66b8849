/*
 * Keeps the password field's clear icon in step with focus: losing focus hides passwordDeleteIv,
 * and gaining focus shows it only if mPassowrdEt holds text. The constructor and onFocusChange
 * each build a join point from a static part prepared once in ajc$preClinit. They pass it to an
 * advice method that calls Hugo's enterMethod, times the body method with System.nanoTime and
 * reports elapsed milliseconds through exitMethod. The real work sits in the body methods, so
 * behaviour changes belong there.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.text.TextUtils;
import android.view.View;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$8
  implements View.OnFocusChangeListener
{
  /**
   * Set once by ajc$preClinit during class initialisation and read by every constructor call.
   */
  private static JoinPoint.StaticPart constructorPart = null;
  private static JoinPoint.StaticPart focusChangePart = null;
  final MailLoginActivity activity;

  static
  {
    // Runs when the class loads, so both static parts exist before the constructor or
    // onFocusChange passes them to Factory.makeJP.
    ajc$preClinit();
  }

  MailLoginActivity$8(MailLoginActivity activity)
  {
    this.activity = activity;
    // The activity is assigned first because the join point records this.activity as the
    // constructor's argument.
    JoinPoint joinPoint = Factory.makeJP(constructorPart, this, this, this.activity);
    constructorAdvice(this, this.activity, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  private static void ajc$preClinit()
  {
    Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$8.class);
    constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$8", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity", "this$0", ""), 288);
    focusChangePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFocusChange", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$8", "android.view.View:boolean", "v:hasFocus", "", "void"), 291);
  }

  private static final Object constructorAdvice(MailLoginActivity$8 listener, MailLoginActivity activity, JoinPoint thisJoinPoint, Hugo hugo, ProceedingJoinPoint joinPoint)
  {
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
    long startNanos = System.nanoTime();
    constructorBody(listener, activity, joinPoint);
    Object result = null;
    long stopNanos = System.nanoTime();
    long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
    return result;
  }

  private static final void constructorBody(MailLoginActivity$8 listener, MailLoginActivity activity, JoinPoint joinPoint)
  {
  }

  private static final Object onFocusChangeAdvice(MailLoginActivity$8 listener, View v, boolean hasFocus, JoinPoint thisJoinPoint, Hugo hugo, ProceedingJoinPoint joinPoint)
  {
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
    // Only the body call is timed; result stays null because onFocusChange is void, and an
    // exception from the body would skip exitMethod.
    long startNanos = System.nanoTime();
    onFocusChangeBody(listener, v, hasFocus, joinPoint);
    Object result = null;
    long stopNanos = System.nanoTime();
    // The conversion truncates: 5,900,000 ns reports 5 ms, and anything under 1,000,000 ns reports
    // 0.
    long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
    return result;
  }

  private static final void onFocusChangeBody(MailLoginActivity$8 listener, View v, boolean hasFocus, JoinPoint joinPoint)
  {
    // 8 is View.GONE, so an unfocused password field never shows the clear icon.
    if (!hasFocus)
    {
      listener.activity.passwordDeleteIv.setVisibility(8);
      return;
    }
    // 0 is View.VISIBLE; when focused with empty text, the icon's visibility is left as it was.
    if (!TextUtils.isEmpty(listener.activity.mPassowrdEt.getText().toString()))
    {
      listener.activity.passwordDeleteIv.setVisibility(0);
      return;
    }
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus)
  {
    // hasFocus is boxed so the join point can carry it among its Object arguments.
    JoinPoint joinPoint = Factory.makeJP(focusChangePart, this, this, v, Conversions.booleanObject(hasFocus));
    onFocusChangeAdvice(this, v, hasFocus, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }
}

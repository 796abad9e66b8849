/*
 * Reacts to text edits on the login screen with three effects. After a change it hides or shows
 * accountDeleteIv and enables mLoginBtn only when both mAccountEt and mPassowrdEt have text.
 * During a change it rebuilds the address suggestions from the account text and opens mAccountEt's
 * drop-down. Each of the three TextWatcher callbacks and the constructor builds a join point from
 * a static part prepared once in ajc$preClinit. It passes that join point to an advice method that
 * calls Hugo's enterMethod, runs the matching body method, then reports the elapsed milliseconds
 * through exitMethod. beforeTextChanged does nothing beyond that logging, and the body methods
 * hold all the real behaviour.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$7
  implements TextWatcher
{
  /**
   * One static part per wrapped method, all filled by ajc$preClinit when the class loads.
   */
  private static JoinPoint.StaticPart afterTextChangedPart = null;
  private static JoinPoint.StaticPart beforeTextChangedPart = null;
  private static JoinPoint.StaticPart constructorPart = null;
  private static JoinPoint.StaticPart onTextChangedPart = null;
  final MailLoginActivity activity;

  static
  {
    // Class initialisation guarantees these static parts exist before any callback or constructor
    // builds a join point from them.
    ajc$preClinit();
  }

  MailLoginActivity$7(MailLoginActivity activity)
  {
    this.activity = activity;
    // The activity is stored before this line because the join point records it as the constructor
    // argument.
    JoinPoint joinPoint = Factory.makeJP(constructorPart, this, this, this.activity);
    constructorAdvice(this, this.activity, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  private static void ajc$preClinit()
  {
    Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$7.class);
    constructorPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$7", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity", "this$0", ""), 251);
    beforeTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "beforeTextChanged", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$7", "java.lang.CharSequence:int:int:int", "s:start:count:after", "", "void"), 255);
    onTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$7", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 260);
    afterTextChangedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "afterTextChanged", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$7", "android.text.Editable", "s", "", "void"), 273);
  }

  private static final Object afterTextChangedAdvice(MailLoginActivity$7 watcher, Editable s, JoinPoint thisJoinPoint, Hugo hugo, ProceedingJoinPoint joinPoint)
  {
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
    // Only the body is timed; result is null because afterTextChanged is void, and an exception
    // from the body skips exitMethod.
    long startNanos = System.nanoTime();
    afterTextChangedBody(watcher, s, joinPoint);
    Object result = null;
    long stopNanos = System.nanoTime();
    // Whole milliseconds, truncated: 3,400,000 ns reports 3.
    long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
    return result;
  }

  private static final void afterTextChangedBody(MailLoginActivity$7 watcher, Editable s, JoinPoint joinPoint)
  {
    // Empty text hides the clear icon (8 is View.GONE). Non-empty text shows it (0 is
    // View.VISIBLE) only while mAccountEt has focus. In any other case its visibility is left
    // unchanged.
    if (TextUtils.isEmpty(s.toString()))
      watcher.activity.accountDeleteIv.setVisibility(8);
    else if (watcher.activity.mAccountEt.isFocused())
      watcher.activity.accountDeleteIv.setVisibility(0);
    // The login button is enabled only when both account and password are filled in
    if ((!TextUtils.isEmpty(watcher.activity.mAccountEt.getText())) && (!TextUtils.isEmpty(watcher.activity.mPassowrdEt.getText())))
      watcher.activity.mLoginBtn.setEnabled(true);
    else
      watcher.activity.mLoginBtn.setEnabled(false);
  }

  private static final Object beforeTextChangedAdvice(MailLoginActivity$7 watcher, CharSequence s, int start, int count, int after, JoinPoint thisJoinPoint, Hugo hugo, ProceedingJoinPoint joinPoint)
  {
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
    long startNanos = System.nanoTime();
    beforeTextChangedBody(watcher, s, start, count, after, joinPoint);
    Object result = null;
    long stopNanos = System.nanoTime();
    long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
    return result;
  }

  /**
   * Nothing is done before a change; the advice wrapper still logs entry, exit and timing.
   */
  private static final void beforeTextChangedBody(MailLoginActivity$7 watcher, CharSequence s, int start, int count, int after, JoinPoint joinPoint)
  {
  }

  private static final Object constructorAdvice(MailLoginActivity$7 watcher, MailLoginActivity activity, JoinPoint thisJoinPoint, Hugo hugo, ProceedingJoinPoint joinPoint)
  {
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
    long startNanos = System.nanoTime();
    constructorBody(watcher, activity, joinPoint);
    Object result = null;
    long stopNanos = System.nanoTime();
    long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
    return result;
  }

  private static final void constructorBody(MailLoginActivity$7 watcher, MailLoginActivity activity, JoinPoint joinPoint)
  {
  }

  private static final Object onTextChangedAdvice(MailLoginActivity$7 watcher, CharSequence s, int start, int before, int count, JoinPoint thisJoinPoint, Hugo hugo, ProceedingJoinPoint joinPoint)
  {
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(joinPoint);
    long startNanos = System.nanoTime();
    // The text and range arguments reach the body, but it reads mAccountEt rather than s.
    onTextChangedBody(watcher, s, start, before, count, joinPoint);
    Object result = null;
    long stopNanos = System.nanoTime();
    long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
    Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(joinPoint, result, lengthMillis);
    return result;
  }

  private static final void onTextChangedBody(MailLoginActivity$7 watcher, CharSequence s, int start, int before, int count, JoinPoint joinPoint)
  {
    // Suggestions come from the account field's current text, whichever field raised the event.
    String user = watcher.activity.mAccountEt.getText().toString();
    // The list is rebuilt only when the account text is non-empty and fieldName is empty;
    // otherwise data, the adapter and the drop-down stay as they were.
    if ((!TextUtils.isEmpty(user)) && (TextUtils.isEmpty(watcher.activity.fieldName)))
    {
      // Clearing first means entries from an earlier keystroke stay only if autoAddEmails adds
      // them again for the current text.
      watcher.activity.data.clear();
      watcher.activity.autoAddEmails(user);
      // A new ArrayAdapter wraps the refreshed data on every qualifying change, rows use
      // mail_address_config_item, and it must be set before showDropDown so the popup shows the
      // new entries.
      ArrayAdapter adapter = new ArrayAdapter(watcher.activity, R.layout.mail_address_config_item, watcher.activity.data);
      watcher.activity.mAccountEt.setAdapter(adapter);
      watcher.activity.mAccountEt.showDropDown();
    }
    return;
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    JoinPoint joinPoint = Factory.makeJP(afterTextChangedPart, this, this, s);
    afterTextChangedAdvice(this, s, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
    // The three int arguments are boxed so the join point can hold all four values as Objects.
    JoinPoint joinPoint = Factory.makeJP(beforeTextChangedPart, this, this, new Object[] { s, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after) });
    beforeTextChangedAdvice(this, s, start, count, after, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // Boxed the same way as in beforeTextChanged; the body still receives the primitive values.
    JoinPoint joinPoint = Factory.makeJP(onTextChangedPart, this, this, new Object[] { s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count) });
    onTextChangedAdvice(this, s, start, before, count, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint)joinPoint);
  }
}

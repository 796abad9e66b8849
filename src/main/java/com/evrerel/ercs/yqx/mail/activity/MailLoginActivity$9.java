/*
 * Reacts to edits by showing or hiding passwordDeleteIv and enabling mLoginBtn only when both
 * mAccountEt and mPassowrdEt hold text. Each TextWatcher callback builds a JoinPoint from a static
 * part prepared once in the class initializer. It passes that JoinPoint to a matching advice
 * method, which reports entry to Hugo, times the plain body method with System.nanoTime, and
 * reports exit with the elapsed milliseconds. The constructor follows the same path. Only
 * afterTextChangedBody does any work; the other body methods are empty.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/** 
 * 密码输入框 TextWatcher：控制清除按钮的显示和登录按钮的可用状态
 *
 */
class MailLoginActivity$9 implements TextWatcher {
    /**
     * Static parts for the constructor, beforeTextChanged, onTextChanged and afterTextChanged, in
     * that order. Each stays null until initJoinPoints runs from the static block below, which
     * executes after these initializers because static initialization follows textual order.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    /**
     * Enclosing activity whose views the body methods read and change; the static body methods
     * reach it through their watcher argument.
     */
    final MailLoginActivity activity;

    static {
        initJoinPoints();
    }

    MailLoginActivity$9(MailLoginActivity outer) {
        JoinPoint joinPoint;
        // Assigned before the join point is built so the constructor join point records the
        // activity as its argument rather than null.
        this.activity = outer;
        joinPoint = Factory.makeJP(ajc$tjp_0, this, this, this.activity);
        initAdvice(this,this.activity,joinPoint,Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void initBody(MailLoginActivity$9 watcher, MailLoginActivity outer, JoinPoint joinPoint) {
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$9.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$9", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity", "this$0", ""), 300);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "beforeTextChanged", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$9", "java.lang.CharSequence:int:int:int", "s:start:count:after", "", "void"), 304);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$9", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 309);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "afterTextChanged", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$9", "android.text.Editable", "s", "", "void"), 314);
    }

    private static final void beforeTextChangedBody(MailLoginActivity$9 watcher, CharSequence text, int start, int count, int after, JoinPoint joinPoint) {
    }

    private static final void afterTextChangedBody(MailLoginActivity$9 watcher, Editable editable, JoinPoint joinPoint) {
        // Empty text, per TextUtils.isEmpty, hides the clear icon with 8 (View.GONE). Non-empty
        // text shows it with 0 (View.VISIBLE), but only while mPassowrdEt has focus; otherwise its
        // visibility is left as it was.
        if (TextUtils.isEmpty(editable.toString())) {
            watcher.activity.passwordDeleteIv.setVisibility(8);
        } else if (watcher.activity.mPassowrdEt.isFocused()) {
            watcher.activity.passwordDeleteIv.setVisibility(0);
        }
        // Recomputed on every edit from both fields, not only the edited one: account "a" with an
        // empty password disables the button, and typing one password character enables it.
        if (!TextUtils.isEmpty(watcher.activity.mAccountEt.getText()) && !TextUtils.isEmpty(watcher.activity.mPassowrdEt.getText()))
            watcher.activity.mLoginBtn.setEnabled(true);
        else
            watcher.activity.mLoginBtn.setEnabled(false);
    }

    private static final void onTextChangedBody(MailLoginActivity$9 watcher, CharSequence text, int start, int before, int count, JoinPoint joinPoint) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        JoinPoint joinPoint;
        joinPoint = Factory.makeJP(ajc$tjp_3, this, this, editable);
        afterTextChangedAdvice(this, editable, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Hugo 计时：记录方法进入、执行耗时和退出
    private static final Object afterTextChangedAdvice(MailLoginActivity$9 watcher, Editable editable, JoinPoint joinPoint, Hugo hugo, ProceedingJoinPoint proceedingJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
        long startNanos = System.nanoTime();
        afterTextChangedBody(watcher, editable, proceedingJoinPoint);
        // Always null because the body returns void; this null is what exitMethod receives as the
        // result.
        Object result = null;
        long stopNanos = System.nanoTime();
        // TimeUnit truncates, so a body taking 1,999,999 ns is reported as 1 ms and anything under
        // 1,000,000 ns as 0.
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, result, elapsedMillis);
        return result;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        JoinPoint joinPoint;
        // The three ints are boxed with Conversions.intObject so the join point carries all four
        // arguments in parameter order: text, start, count, after.
        joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{text, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after)});
        beforeTextChangedAdvice(this, text, start, count, after, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final Object beforeTextChangedAdvice(MailLoginActivity$9 watcher, CharSequence text, int start, int count, int after, JoinPoint joinPoint, Hugo hugo, ProceedingJoinPoint proceedingJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
        long startNanos = System.nanoTime();
        beforeTextChangedBody(watcher, text, start, count, after, proceedingJoinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, result, elapsedMillis);
        return result;
    }

    private static final Object initAdvice(MailLoginActivity$9 watcher, MailLoginActivity outer, JoinPoint joinPoint, Hugo hugo, ProceedingJoinPoint proceedingJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
        long startNanos = System.nanoTime();
        initBody(watcher, outer, proceedingJoinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, result, elapsedMillis);
        return result;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        JoinPoint joinPoint;
        // Arguments are boxed in parameter order (text, start, before, count) to match the
        // signature recorded in ajc$tjp_2.
        joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{text, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)});
        onTextChangedAdvice(this, text, start, before, count, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final Object onTextChangedAdvice(MailLoginActivity$9 watcher, CharSequence text, int start, int before, int count, JoinPoint joinPoint, Hugo hugo, ProceedingJoinPoint proceedingJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
        long startNanos = System.nanoTime();
        onTextChangedBody(watcher, text, start, before, count, proceedingJoinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, result, elapsedMillis);
        return result;
    }
}

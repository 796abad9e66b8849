/*
 * Registers a focus listener on the login activity. Building the listener and each focus change
 * are each timed and reported through the Hugo aspect. Both bodies hold no statements, so each
 * call only goes through Hugo's enter hook, two System.nanoTime reads and Hugo's exit hook.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.view.View;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$1 implements android.view.View.OnFocusChangeListener {

    /**
     * Stays null until preClinit runs. Class initialization always finishes before the first
     * constructor call, so the constructor always finds this set.
     */
    private static JoinPoint.StaticPart initStaticPart = null;
    private static JoinPoint.StaticPart onFocusChangeStaticPart = null;

    final MailLoginActivity activity;

    static {
        preClinit();
    }

    // Builds the static join point parts used by the Hugo timing advice.
    private static void preClinit() {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$1.class);
        // Describes a constructor whose single parameter is the activity, so the join point built
        // later carries that one argument.
        initStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$1",
                "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity", "this$0", ""), 112);
        onFocusChangeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFocusChange", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$1",
                "android.view.View:boolean", "v:hasFocus", "", "void"), 115);
    }

    private static final /* synthetic */ void initBody(MailLoginActivity$1 self, MailLoginActivity activity, JoinPoint joinPoint) {
    }

    private static final /* synthetic */ Object initAroundAdvice(MailLoginActivity$1 self, MailLoginActivity activity, JoinPoint joinPoint, Hugo aspect, ProceedingJoinPoint aroundClosureJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(aroundClosureJoinPoint);
        long startNanos = System.nanoTime();
        initBody(self, activity, aroundClosureJoinPoint);
        long stopNanos = System.nanoTime();
        // Truncates to whole milliseconds: a body taking 2,500,000 ns reports 2 ms, and anything
        // under 1,000,000 ns reports 0.
        long lengthMillis = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        // The constructor yields no value, so Hugo's exit hook always receives null as the result.
        Object result = null;
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(aroundClosureJoinPoint, result, lengthMillis);
        return result;
    }

    MailLoginActivity$1(MailLoginActivity activity) {
        this.activity = activity;
        // Built after the field is assigned, so the join point's argument is the stored activity
        // rather than null.
        JoinPoint joinPoint = Factory.makeJP(initStaticPart, this, this, this.activity);
        // The cast requires the object from Factory.makeJP to also be a ProceedingJoinPoint;
        // otherwise construction throws ClassCastException.
        initAroundAdvice(this, this.activity, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private final static /* synthetic */ void onFocusChangeBody(MailLoginActivity$1 self, View v, boolean hasFocus, JoinPoint joinPoint) {
    }

    private final static /* synthetic */ Object onFocusChangeAdvice(MailLoginActivity$1 self, View v, boolean hasFocus, JoinPoint joinPoint, Hugo aspect, ProceedingJoinPoint aroundClosureJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(aroundClosureJoinPoint);
        long startNanos = System.nanoTime();
        onFocusChangeBody(self, v, hasFocus, aroundClosureJoinPoint);
        long stopNanos = System.nanoTime();
        long lengthMillis = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Object result = null;
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(aroundClosureJoinPoint, result, lengthMillis);
        return result;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Boxes hasFocus so it can sit in the join point's argument list next to the view.
        JoinPoint joinPoint = Factory
                .makeJP(onFocusChangeStaticPart, this, this, v, Conversions.booleanObject(hasFocus));
        onFocusChangeAdvice(this, v, hasFocus, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}

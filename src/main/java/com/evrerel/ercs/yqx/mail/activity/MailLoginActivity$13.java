/*
 * Second click listener that also dismisses the activity's tips dialog, timed through the same
 * Hugo enter and exit hooks. Each click builds a join point from the static part set up in
 * preClinit. The advice runs the body between two nanoTime reads and reports the truncated
 * millisecond count.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.view.View;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$13 implements android.view.View.OnClickListener {

    private static JoinPoint.StaticPart initStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Owning activity, captured once; every click dismisses that activity's current tipsDialog.
     */
    final MailLoginActivity activity;

    static {
        preClinit();
    }

    // Builds the static join point parts used by the Hugo timing advice.
    private static void preClinit() {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$13.class);
        initStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$13",
                "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity", "this$0", ""), 663);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$13",
                "android.view.View", "v", "", "void"), 666);
    }

    private static final /* synthetic */ void initBody(MailLoginActivity$13 self, MailLoginActivity activity, JoinPoint joinPoint) {
    }

    private static final /* synthetic */ Object initAroundAdvice(MailLoginActivity$13 self, MailLoginActivity activity, JoinPoint joinPoint, Hugo aspect, ProceedingJoinPoint aroundClosureJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(aroundClosureJoinPoint);
        long startNanos = System.nanoTime();
        initBody(self, activity, aroundClosureJoinPoint);
        long stopNanos = System.nanoTime();
        // Integer conversion drops the fraction: 1,999,999 ns becomes 1 ms.
        long lengthMillis = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Object result = null;
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(aroundClosureJoinPoint, result, lengthMillis);
        return result;
    }

    MailLoginActivity$13(MailLoginActivity activity) {
        this.activity = activity;
        JoinPoint joinPoint = Factory.makeJP(initStaticPart, this, this, this.activity);
        initAroundAdvice(this, this.activity, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private final static /* synthetic */ void onClickBody(MailLoginActivity$13 self, View v, JoinPoint joinPoint) {
        // tipsDialog is read at click time without a null check, so it must be set before this
        // listener can fire, or a NullPointerException follows.
        self.activity.tipsDialog.dismiss();
    }

    private final static /* synthetic */ Object onClickAdvice(MailLoginActivity$13 self, View v, JoinPoint joinPoint, Hugo aspect, ProceedingJoinPoint aroundClosureJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(aroundClosureJoinPoint);
        long startNanos = System.nanoTime();
        // Only this call falls between the two clock reads, so the duration measures the dismiss
        // alone.
        onClickBody(self, v, aroundClosureJoinPoint);
        long stopNanos = System.nanoTime();
        long lengthMillis = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Object result = null;
        // Passes null as the result since onClick returns void, together with the measured whole
        // milliseconds.
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(aroundClosureJoinPoint, result, lengthMillis);
        return result;
    }

    @Override
    public void onClick(View v) {
        // The join point's only argument is the clicked view, matching the one-parameter signature
        // built in preClinit.
        JoinPoint joinPoint = Factory
                .makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }
}

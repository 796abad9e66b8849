/*
 * Click listener that dismisses the activity's tips dialog. Its construction and each click pass
 * through Hugo's enter hook, a System.nanoTime timing of the body and Hugo's exit hook. preClinit
 * fills both static join point parts during class initialization, before any instance exists.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.view.View;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$12 implements android.view.View.OnClickListener {

    private static JoinPoint.StaticPart initStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Owning activity; the click body reaches tipsDialog only through this reference.
     */
    final MailLoginActivity activity;

    static {
        preClinit();
    }

    // Builds the static join point parts used by the Hugo timing advice.
    private static void preClinit() {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$12.class);
        initStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$12",
                "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity", "this$0", ""), 657);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$12",
                "android.view.View", "v", "", "void"), 660);
    }

    private static final /* synthetic */ void initBody(MailLoginActivity$12 self, MailLoginActivity activity, JoinPoint joinPoint) {
    }

    private static final /* synthetic */ Object initAroundAdvice(MailLoginActivity$12 self, MailLoginActivity activity, JoinPoint joinPoint, Hugo aspect, ProceedingJoinPoint aroundClosureJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(aroundClosureJoinPoint);
        long startNanos = System.nanoTime();
        initBody(self, activity, aroundClosureJoinPoint);
        long stopNanos = System.nanoTime();
        long lengthMillis = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        // The constructor has no return value, so the exit hook always receives null here.
        Object result = null;
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(aroundClosureJoinPoint, result, lengthMillis);
        return result;
    }

    MailLoginActivity$12(MailLoginActivity activity) {
        this.activity = activity;
        JoinPoint joinPoint = Factory.makeJP(initStaticPart, this, this, this.activity);
        initAroundAdvice(this, this.activity, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private final static /* synthetic */ void onClickBody(MailLoginActivity$12 self, View v, JoinPoint joinPoint) {
        // There is no null check here, so tipsDialog must already exist on the activity when this
        // button is clicked, or the click throws NullPointerException.
        self.activity.tipsDialog.dismiss();
    }

    private final static /* synthetic */ Object onClickAdvice(MailLoginActivity$12 self, View v, JoinPoint joinPoint, Hugo aspect, ProceedingJoinPoint aroundClosureJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(aroundClosureJoinPoint);
        // The two clock reads bracket only onClickBody, so the reported time leaves out Hugo's own
        // enter work.
        long startNanos = System.nanoTime();
        onClickBody(self, v, aroundClosureJoinPoint);
        long stopNanos = System.nanoTime();
        long lengthMillis = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Object result = null;
        // Result is always null because onClick returns void. A dismiss taking 300,000 ns is
        // reported as 0 ms after truncation.
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(aroundClosureJoinPoint, result, lengthMillis);
        return result;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory
                .makeJP(onClickStaticPart, this, this, v);
        // Relies on the object from Factory.makeJP also being a ProceedingJoinPoint; otherwise the
        // click throws ClassCastException.
        onClickAdvice(this, v, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}

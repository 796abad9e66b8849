/*
 * Handles a click that leaves the login screen for MailGuideActivity. Both construction and
 * onClick pass through Hugo timing wrappers. ajc$tjp_0 and ajc$tjp_1 are filled by the static
 * block before any instance exists. The constructor stores the outer CheckAccountTask$1 and hands
 * it to a constructor join point, while onClick wraps the clicked View in a join point for
 * onClickAdvice, which reports entry, times onClickBody, and reports exit.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.view.View;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$CheckAccountTask$1$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Outer instance through which onClickBody reaches the activity via task and this$0; final and
     * set once in the constructor.
     */
    final MailLoginActivity$CheckAccountTask$1 this$2;

    MailLoginActivity$CheckAccountTask$1$2(MailLoginActivity$CheckAccountTask$1 outer) {
        JoinPoint joinPoint;
        this.this$2 = outer;
        // Built after this$2 is assigned so the constructor join point records the outer instance,
        // not null, as its argument.
        joinPoint = Factory.makeJP(ajc$tjp_0, this, this, this.this$2);
        initAdvice(this,this.this$2,joinPoint,Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void initBody(MailLoginActivity$CheckAccountTask$1$2 listener, MailLoginActivity$CheckAccountTask$1 outer, JoinPoint joinPoint) {
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$CheckAccountTask$1$2.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$CheckAccountTask$1$2", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$CheckAccountTask$1", "this$2", ""), 556);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$CheckAccountTask$1$2", "android.view.View", "v", "", "void"), 559);
    }

    private static final void onClickBody(MailLoginActivity$CheckAccountTask$1$2 listener, View view, JoinPoint joinPoint) {
        // The dialog is dismissed before the guide activity is launched. Both calls use the same
        // MailLoginActivity instance, reached through this$2.task.this$0.
        listener.this$2.task.this$0.tipsDialog.dismiss();
        MailGuideActivity.showActivity(listener.this$2.task.this$0);
    }

    static {
        // Must stay after the null initializers of ajc$tjp_0 and ajc$tjp_1, since static
        // initialization runs in textual order and an earlier block would have its values
        // overwritten with null.
        initJoinPoints();
    }

    // Hugo 计时：记录方法进入、执行耗时和退出
    private static final Object initAdvice(MailLoginActivity$CheckAccountTask$1$2 listener, MailLoginActivity$CheckAccountTask$1 outer, JoinPoint joinPoint, Hugo hugo, ProceedingJoinPoint proceedingJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
        long startNanos = System.nanoTime();
        initBody(listener, outer, proceedingJoinPoint);
        Object result = null;
        long stopNanos = System.nanoTime();
        // TimeUnit truncates, so 750,000 ns is reported as 0 ms and 3,200,000 ns as 3 ms.
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, result, elapsedMillis);
        return result;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint;
        // The clicked View is the join point's only argument, matching the android.view.View
        // parameter recorded in ajc$tjp_1.
        joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
        onClickAdvice(this, view, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final Object onClickAdvice(MailLoginActivity$CheckAccountTask$1$2 listener, View view, JoinPoint joinPoint, Hugo hugo, ProceedingJoinPoint proceedingJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(proceedingJoinPoint);
        long startNanos = System.nanoTime();
        onClickBody(listener, view, proceedingJoinPoint);
        // Stays null because onClickBody is void; it is passed to exitMethod and returned
        // unchanged.
        Object result = null;
        long stopNanos = System.nanoTime();
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(proceedingJoinPoint, result, elapsedMillis);
        return result;
    }
}

/*
 * Ends a login attempt on the owning activity. It dismisses the loading dialog, re-enables the
 * login button and shows a dialog built from the title and message captured at construction.
 * Building the runnable and running it each go through a Hugo join point and an advice method.
 * That advice calls Hugo's enter hook, times the body with System.nanoTime and reports the whole
 * milliseconds to the exit hook. The constructor stores its three arguments in final fields before
 * building its join point, so the join point carries the stored values.
 */
package com.evrerel.ercs.yqx.mail.activity;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$11 implements Runnable {

    private static JoinPoint.StaticPart initStaticPart = null;
    private static JoinPoint.StaticPart runStaticPart = null;

    final MailLoginActivity activity;
    /**
     * Fixed at construction; run uses this value however much later it executes.
     */
    final String message;
    final String title;

    static {
        preClinit();
    }

    // Builds the static join point parts used by the Hugo timing advice.
    private static void preClinit() {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$11.class);
        // The signature lists the activity and two strings; the constructor passes title as the
        // first string and message as the second.
        initStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$11",
                "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity:java.lang.String:java.lang.String",
                "this$0:arg1:arg2", ""), 635);
        runStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "run", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$11", "", "", "",
                "void"), 638);
    }

    private static final /* synthetic */ void initBody(MailLoginActivity$11 self, MailLoginActivity activity, String title, String message, JoinPoint joinPoint) {
    }

    private static final /* synthetic */ Object initAroundAdvice(MailLoginActivity$11 self, MailLoginActivity activity, String title, String message, JoinPoint joinPoint, Hugo aspect, ProceedingJoinPoint aroundClosureJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(aroundClosureJoinPoint);
        long startNanos = System.nanoTime();
        initBody(self, activity, title, message, aroundClosureJoinPoint);
        long stopNanos = System.nanoTime();
        long lengthMillis = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Object result = null;
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(aroundClosureJoinPoint, result, lengthMillis);
        return result;
    }

    MailLoginActivity$11(MailLoginActivity activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        JoinPoint joinPoint = Factory
                .makeJP(initStaticPart, this, this, new Object[]{this.activity, this.title, this.message});
        initAroundAdvice(this, this.activity, this.title, this.message, joinPoint, Hugo.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    private final static /* synthetic */ void runBody(MailLoginActivity$11 self, JoinPoint joinPoint) {
        // The dialog is null if no login click ever created it, and the button may also be null,
        // so each is checked. generateDialog still runs when either is null.
        if (self.activity.loginDialog != null) {
            self.activity.loginDialog.dismiss();
        }
        if (self.activity.mLoginBtn != null) {
            self.activity.mLoginBtn.setEnabled(true);
        }
        // Shows the strings captured when the runnable was created, not any later activity state.
        self.activity.generateDialog(self.title, self.message);
    }

    private final static /* synthetic */ Object runAdvice(MailLoginActivity$11 self, JoinPoint joinPoint, Hugo aspect, ProceedingJoinPoint aroundClosureJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(aroundClosureJoinPoint);
        long startNanos = System.nanoTime();
        runBody(self, aroundClosureJoinPoint);
        long stopNanos = System.nanoTime();
        long lengthMillis = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Object result = null;
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(aroundClosureJoinPoint, result, lengthMillis);
        return result;
    }

    @Override
    public void run() {
        // run takes no parameters, so this join point carries no arguments.
        JoinPoint joinPoint = Factory
                .makeJP(runStaticPart, this, this);
        runAdvice(this, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }
}

/*
 * Handles the login button click. It builds a mail address from the account field and rejects it
 * unless it is an email. Otherwise it puts the activity into a busy state and starts a manual
 * login. The click reaches onClickBody only through a Hugo join point and timing advice.
 * onClickBody reads and writes the owning activity's fields directly. The loading dialog it stores
 * on the activity is reused on later clicks and dismissed by the result runnable.
 */
package com.evrerel.ercs.yqx.mail.activity;

import android.view.View;
import android.widget.Toast;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$10 implements android.view.View.OnClickListener {

    private static JoinPoint.StaticPart initStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final MailLoginActivity activity;

    static {
        preClinit();
    }

    // Builds the static join point parts used by the Hugo timing advice.
    private static void preClinit() {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$10.class);
        initStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$10",
                "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity", "this$0", ""), 330);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.mail.activity.MailLoginActivity$10",
                "android.view.View", "v", "", "void"), 334);
    }

    private static final /* synthetic */ void initBody(MailLoginActivity$10 self, MailLoginActivity activity, JoinPoint joinPoint) {
    }

    private static final /* synthetic */ Object initAroundAdvice(MailLoginActivity$10 self, MailLoginActivity activity, JoinPoint joinPoint, Hugo aspect, ProceedingJoinPoint aroundClosureJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(aroundClosureJoinPoint);
        long startNanos = System.nanoTime();
        initBody(self, activity, aroundClosureJoinPoint);
        long stopNanos = System.nanoTime();
        long lengthMillis = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Object result = null;
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(aroundClosureJoinPoint, result, lengthMillis);
        return result;
    }

    MailLoginActivity$10(MailLoginActivity activity) {
        this.activity = activity;
        JoinPoint joinPoint = Factory.makeJP(initStaticPart, this, this, this.activity);
        initAroundAdvice(this, this.activity, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private final static /* synthetic */ void onClickBody(MailLoginActivity$10 self, View v, JoinPoint joinPoint) {
        {
            // Trims the account text, then appends fieldName. For input " abc " the text becomes
            // "abc" before fieldName is added, so surrounding spaces never reach the email check.
            String addr = self.activity.mAccountEt.getText().toString().trim() + self.activity.fieldName;
            // On a failed check the method returns before touching the button, icons or dialog, so
            // the user can fix the field and click again.
            if (!MailLoginActivity.isEmail(addr)) {
                Toast.makeText(self.activity, "邮箱地址输入错误！", Toast.LENGTH_SHORT).show();
                return;
            }
            MobclickAgent.onEvent(self.activity, "LoginMail");
            // Disabling the button blocks further clicks while this login runs; the runnable that
            // ends the attempt re-enables it.
            self.activity.mLoginBtn.setEnabled(false);
            self.activity.passwordDeleteIv.setVisibility(View.GONE);
            self.activity.accountDeleteIv.setVisibility(View.GONE);
            // Login.
            if (self.activity.loginDialog != null) {
                if (!self.activity.loginDialog.isShowing()) {
                    self.activity.loginDialog.show();
                }
            } else {
                // Stored on the activity so the result runnable can dismiss this same instance.
                self.activity.loginDialog = DialogFactory.getLoadingDialog(self.activity, "正在登录...");
                self.activity.loginDialog.show();
            }
            // Called last, only after the button is disabled, the icons are hidden and the dialog
            // is showing.
            self.activity.onManualSetup();
        }
    }

    private final static /* synthetic */ Object onClickAdvice(MailLoginActivity$10 self, View v, JoinPoint joinPoint, Hugo aspect, ProceedingJoinPoint aroundClosureJoinPoint) {
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(aroundClosureJoinPoint);
        long startNanos = System.nanoTime();
        onClickBody(self, v, aroundClosureJoinPoint);
        long stopNanos = System.nanoTime();
        long lengthMillis = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
        Object result = null;
        // The exit hook gets null, since onClick returns void, plus the body's duration truncated
        // to whole milliseconds.
        Hugo.ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(aroundClosureJoinPoint, result, lengthMillis);
        return result;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory
                .makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, Hugo.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }
}

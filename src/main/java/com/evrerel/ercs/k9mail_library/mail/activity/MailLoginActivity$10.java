/*
 * Click listener that validates the entered mail address and starts a login on MailLoginActivity.
 * As in the other listeners, its constructor and onClick only build a join point and pass a
 * closure to LogAspect.testDebugLog. The real work is in onClickBody, which is reached through
 * MailLoginActivity$10$AjcClosure3. On a valid address it records an analytics event, locks the UI
 * behind a loading dialog and calls access$900. MailLoginActivity$11 later dismisses the dialog
 * and re-enables the locked view.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;
import android.widget.Toast;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$10
    implements android.view.View.OnClickListener
{

    static
    {
        ajc$preClinit();
    }

    MailLoginActivity$10(MailLoginActivity activity)
    {
        try
        {
            this.activity = activity;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, this.activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] values = {this, this.activity, joinPoint};
            aspect.testDebugLog(new MailLoginActivity$10$AjcClosure1(values).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    static final void initBody(MailLoginActivity$10 listener, MailLoginActivity activity, JoinPoint joinPoint)
    {
    }

    static final void onClickBody(MailLoginActivity$10 listener, View view, JoinPoint joinPoint)
    {
        // The field text is trimmed before the value from access$400 is appended, so spaces the
        // user typed before or after it don't fail isEmail. The combined string is what gets
        // checked.
        if (!MailLoginActivity.isEmail(MailLoginActivity.access$000(listener.activity).getText().toString().trim() + MailLoginActivity.access$400(listener.activity)))
        {
            // When the check fails nothing else changes: no event is recorded, no dialog appears,
            // and the view from access$700 stays enabled.
            Toast.makeText(listener.activity, "\u90AE\u7BB1\u5730\u5740\u8F93\u5165\u9519\u8BEF\uFF01", Toast.LENGTH_SHORT).show();
        } else
        {
            MobclickAgent.onEvent(listener.activity, "LoginMail");
            // This view stays disabled until MailLoginActivity$11.runBody enables it again.
            MailLoginActivity.access$700(listener.activity).setEnabled(false);
            // These views take no layout space while logging in.
            MailLoginActivity.access$300(listener.activity).setVisibility(View.GONE);
            MailLoginActivity.access$100(listener.activity).setVisibility(View.GONE);
            // The dialog is stored through access$802 before it is shown or access$900 runs,
            // because MailLoginActivity$11 reads it back through access$800 to dismiss it.
            MailLoginActivity.access$802(listener.activity, DialogFactory.getLoadingDialog(listener.activity, "\u6B63\u5728\u767B\u5F55..."));
            MailLoginActivity.access$800(listener.activity).show();
            MailLoginActivity.access$900(listener.activity);
        }
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] values = {this, view, joinPoint};
            // onClickBody runs only if the advice proceeds through this closure.
            aspect.testDebugLog(new MailLoginActivity$10$AjcClosure3(values).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$10.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$10", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity", "this$0", ""), 328);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$10", "android.view.View", "v", "", "void"), 332);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
        throw (T)throwable;
    }

    final MailLoginActivity activity;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
}

/*
 * Click listener whose only effect is to dismiss whatever access$1700 returns for its
 * MailLoginActivity. The constructor and onClick each build a join point from a static part made
 * at class load and pass a closure to LogAspect.testDebugLog. onClickBody runs only when that
 * advice proceeds through MailLoginActivity$12$AjcClosure3.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$12
    implements android.view.View.OnClickListener
{

    static
    {
        // This must run before any join point is built, since makeJP reads ajc$tjp_0 and
        // ajc$tjp_1.
        ajc$preClinit();
    }

    MailLoginActivity$12(MailLoginActivity activity)
    {
        try
        {
            this.activity = activity;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, this.activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] values = {this, this.activity, joinPoint};
            aspect.testDebugLog(new MailLoginActivity$12$AjcClosure1(values).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    static final void initBody(MailLoginActivity$12 listener, MailLoginActivity activity, JoinPoint joinPoint)
    {
    }

    static final void onClickBody(MailLoginActivity$12 listener, View view, JoinPoint joinPoint)
    {
        // There is no null check, so access$1700 must return a non-null object whenever this
        // listener is clicked.
        MailLoginActivity.access$1700(listener.activity).dismiss();
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
            LogAspect aspect = LogAspect.aspectOf();
            // This order sets the indexes the closure casts back: listener, view, join point.
            Object[] values = {this, view, joinPoint};
            aspect.testDebugLog(new MailLoginActivity$12$AjcClosure3(values).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            // Checked throwables from the advice pass through without being declared or wrapped.
            throw rethrow(throwable);
        }
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$12.class);
        // Describes onClick with one View parameter named v and a void return, for the advice to
        // read.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$12", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity", "this$0", ""), 670);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$12", "android.view.View", "v", "", "void"), 673);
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

/*
 * Click listener that, exactly like MailLoginActivity$12, only dismisses what access$1700 returns
 * for its MailLoginActivity. Its constructor and onClick build join points from static parts
 * prepared at class load and hand closures to LogAspect.testDebugLog. The advice reaches initBody
 * or onClickBody through MailLoginActivity$13$AjcClosure1 or MailLoginActivity$13$AjcClosure3.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$13
    implements android.view.View.OnClickListener
{

    static
    {
        // The static parts must be ready before the first instance exists, or makeJP would receive
        // null static parts.
        ajc$preClinit();
    }

    MailLoginActivity$13(MailLoginActivity activity)
    {
        try
        {
            // The field is set before the join point is made, so it holds the activity whether or
            // not the advice proceeds.
            this.activity = activity;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, this.activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] values = {this, this.activity, joinPoint};
            aspect.testDebugLog(new MailLoginActivity$13$AjcClosure1(values).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    static final void initBody(MailLoginActivity$13 listener, MailLoginActivity activity, JoinPoint joinPoint)
    {
    }

    static final void onClickBody(MailLoginActivity$13 listener, View view, JoinPoint joinPoint)
    {
        // This relies on access$1700 returning a non-null object at click time, because there is
        // no null check here.
        MailLoginActivity.access$1700(listener.activity).dismiss();
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
            LogAspect aspect = LogAspect.aspectOf();
            // These positions must agree with the casts in MailLoginActivity$13$AjcClosure3.run.
            Object[] values = {this, view, joinPoint};
            aspect.testDebugLog(new MailLoginActivity$13$AjcClosure3(values).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            // Any throwable from the advice, checked or not, is rethrown as is.
            throw rethrow(throwable);
        }
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$13.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$13", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity", "this$0", ""), 676);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$13", "android.view.View", "v", "", "void"), 679);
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

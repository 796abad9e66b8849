/*
 * Focus-change listener for MailLoginActivity whose constructor and onFocusChange each pass
 * through LogAspect.testDebugLog before their bodies can run. Each entry point builds a join point
 * from a static part prepared at class load, packs its arguments into an array and hands a closure
 * to the advice. The advice reaches the matching static body through the closure's run. Both
 * bodies are empty, so the only effect is whatever the advice itself does.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$1
    implements android.view.View.OnFocusChangeListener
{

    static
    {
        // The static parts must exist before any instance is built, because the constructor and
        // onFocusChange pass them to Factory.makeJP.
        ajc$preClinit();
    }

    MailLoginActivity$1(MailLoginActivity activity)
    {
        try
        {
            // The field is assigned before the advice runs, so it is set even when the advice
            // never proceeds.
            this.activity = activity;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, this.activity);
            LogAspect aspect = LogAspect.aspectOf();
            // This order fixes the indexes that MailLoginActivity$1$AjcClosure1.run casts back:
            // listener, activity, join point.
            Object[] values = {this, this.activity, joinPoint};
            aspect.testDebugLog(new MailLoginActivity$1$AjcClosure1(values).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            // Anything the advice throws, checked or not, escapes unchanged.
            throw rethrow(throwable);
        }
    }

    static final void initBody(MailLoginActivity$1 listener, MailLoginActivity activity, JoinPoint joinPoint)
    {
    }

    static final void onFocusChangeBody(MailLoginActivity$1 listener, View view, boolean hasFocus, JoinPoint joinPoint)
    {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view, Conversions.booleanObject(hasFocus));
            LogAspect aspect = LogAspect.aspectOf();
            // The focus flag is boxed because the state array holds only objects.
            Object[] values = {this, view, Conversions.booleanObject(hasFocus), joinPoint};
            aspect.testDebugLog(new MailLoginActivity$1$AjcClosure3(values).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$1", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity", "this$0", ""), 109);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFocusChange", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$1", "android.view.View:boolean", "v:hasFocus", "", "void"), 112);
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

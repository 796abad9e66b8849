/*
 * A click listener whose constructor and onClick both run as around advice through
 * LogAspect.testDebugLog. Each entry point makes a JoinPoint from a static part set up once at
 * class load. It then packs this, the argument and the join point into an array and gives the
 * aspect a matching AjcClosure. That closure's run calls the static aroundBody method with the
 * real work. A click dismisses the value that MailLoginActivity.access$1700 returns and then opens
 * MailGuideActivity.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$CheckAccountTask$1$2 implements View.OnClickListener
{

    /**
     * The enclosing CheckAccountTask$1 instance; the click body goes through it to reach the
     * activity.
     */
    final MailLoginActivity$CheckAccountTask$1 this$2;
    
	private static JoinPoint.StaticPart constructorJp = null;
    private static JoinPoint.StaticPart onClickJp = null;

    private static void initJoinPoints() {
        Factory fa = new Factory("MailLoginActivity.java", MailLoginActivity$CheckAccountTask$1$2.class);

        constructorJp = fa.makeSJP("constructor-execution", fa.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$CheckAccountTask$1$2",
                        "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$CheckAccountTask$1", "this$2", ""), 566);

        onClickJp = fa.makeSJP("method-execution",
                fa.makeMethodSig("1", "onClick",
                        "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$CheckAccountTask$1$2", "android.view.View",
                        "v", "", "void"), 569);
    }

    static {
        // Runs once at class load, so constructorJp and onClickJp are non-null before any instance
        // is built.
        initJoinPoints();
    }

    MailLoginActivity$CheckAccountTask$1$2(MailLoginActivity$CheckAccountTask$1 outer)
    {
        try {
            // This is set before makeJP, because the join point and the closure array both read
            // this$2.
            this.this$2 = outer;
            JoinPoint point = Factory.makeJP(constructorJp, this, this, this.this$2);
            LogAspect aspect = LogAspect.aspectOf();

            // The slot order this, outer, point must match the indexes that AjcClosure1.run reads.
            Object obj[] = new Object[3];
            obj[0] = this;
            obj[1] = this.this$2;
            obj[2] = point;

            aspect.testDebugLog(new MailLoginActivity$CheckAccountTask$1$2$AjcClosure1(obj).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The caught throwable is rethrown unchanged and unchecked, without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * The constructor body that the closure runs; it is empty.
     */
    static final void init$_aroundBody0(MailLoginActivity$CheckAccountTask$1$2 listener, MailLoginActivity$CheckAccountTask$1 outer, JoinPoint aspectJPoint)
    {
    }

    @Override
    public void onClick(View view)
    {
        try {
            JoinPoint point = Factory.makeJP(onClickJp, this, this, view);
            LogAspect aspect = LogAspect.aspectOf();

            // The slot order this, view, point must match the indexes that AjcClosure3.run reads.
            Object obj[] = new Object[3];
            obj[0] = this;
            obj[1] = view;
            obj[2] = point;

            aspect.testDebugLog(new MailLoginActivity$CheckAccountTask$1$2$AjcClosure3(obj).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClick_aroundBody2(MailLoginActivity$CheckAccountTask$1$2 listener, View view, JoinPoint aspectJPoint)
    {
        // Dismisses first, then starts the guide screen with the same activity as its context.
        MailLoginActivity.access$1700(listener.this$2.this$1.this$0).dismiss();
        MailGuideActivity.showActivity(listener.this$2.this$1.this$0);
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}

/*
 * A click listener whose constructor and onClick both run as around advice through
 * LogAspect.testDebugLog. Each entry point builds a JoinPoint from a static part that the static
 * initializer prepares once. It then packs this, the argument and the join point into an array and
 * hands a matching AjcClosure to the aspect. The closure's run calls the static aroundBody method
 * that holds the real work. The click body reaches the enclosing MailLoginActivity through
 * this$2.this$1.this$0.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$CheckAccountTask$1$1 implements View.OnClickListener
{

    /**
     * The enclosing CheckAccountTask$1 instance; the click body goes through it to reach the
     * activity.
     */
    final MailLoginActivity$CheckAccountTask$1 this$2;
    
	private static JoinPoint.StaticPart constructorJp = null;
    private static JoinPoint.StaticPart onClickJp = null;
    
    private static void initJoinPoints() {
        Factory fa = new Factory("MailLoginActivity.java", MailLoginActivity$CheckAccountTask$1$1.class);

        constructorJp = fa.makeSJP("constructor-execution", fa.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$CheckAccountTask$1$1",
                        "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$CheckAccountTask$1", "this$2", ""), 560);

        onClickJp = fa.makeSJP("method-execution",
                fa.makeMethodSig("1", "onClick",
                        "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$CheckAccountTask$1$1", "android.view.View",
                        "v", "", "void"), 564);
    }
    
    static {
        // Runs once when the class loads, so both static parts are set before any constructor or
        // onClick uses them.
        initJoinPoints();
    }
    
    MailLoginActivity$CheckAccountTask$1$1(MailLoginActivity$CheckAccountTask$1 outer)
    {
        try {
            // This is assigned before the join point is built, because both makeJP and the closure
            // array read this$2.
            this.this$2 = outer;
            JoinPoint point = Factory.makeJP(constructorJp, this, this, this.this$2);
            LogAspect aspect = LogAspect.aspectOf();

            // The slot order this, outer, point must match the indexes that AjcClosure1.run reads.
            Object obj[] = new Object[3];
            obj[0] = this;
            obj[1] = this.this$2;
            obj[2] = point;

            aspect.testDebugLog(new MailLoginActivity$CheckAccountTask$1$1$AjcClosure1(obj).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The same throwable is rethrown, so checked exceptions from the aspect propagate
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * The constructor body that the closure runs; it does nothing beyond the field set above.
     */
    static final void init$_aroundBody0(MailLoginActivity$CheckAccountTask$1$1 listener, MailLoginActivity$CheckAccountTask$1 outer, JoinPoint aspectJPoint)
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

            aspect.testDebugLog(new MailLoginActivity$CheckAccountTask$1$1$AjcClosure3(obj).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    static final void onClick_aroundBody2(MailLoginActivity$CheckAccountTask$1$1 listener, View view, JoinPoint aspectJPoint)
    {
        // Walks three enclosing-instance links up to the activity before calling dismiss.
        MailLoginActivity.access$1700(listener.this$2.this$1.this$0).dismiss();
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

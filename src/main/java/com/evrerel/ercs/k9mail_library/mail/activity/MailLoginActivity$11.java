/*
 * Runnable that ends a login attempt on MailLoginActivity by undoing the state
 * MailLoginActivity$10 set up, then passing a title and message to access$2700. Its constructor
 * and run each build a join point and hand a closure to LogAspect.testDebugLog. The advice reaches
 * initBody or runBody through that closure. initBody is empty, so runBody does all the work.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$11
    implements Runnable
{

    static
    {
        ajc$preClinit();
    }

    MailLoginActivity$11(MailLoginActivity activity, String title, String message)
    {
        try
        {
            this.activity = activity;
            this.title = title;
            this.message = message;
            // Because there are three arguments, the Object array form of makeJP is used. The
            // title and message are assigned first so they land in both the join point and the
            // state.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                this.activity, this.title, this.message
            });
            LogAspect aspect = LogAspect.aspectOf();
            Object[] values = {this, this.activity, this.title, this.message, joinPoint};
            aspect.testDebugLog(new MailLoginActivity$11$AjcClosure1(values).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    static final void initBody(MailLoginActivity$11 task, MailLoginActivity activity, String title, String message, JoinPoint joinPoint)
    {
    }

    static final void runBody(MailLoginActivity$11 task, JoinPoint joinPoint)
    {
        // A dialog exists only once MailLoginActivity$10 has stored one, so this value may be null
        // here.
        if (MailLoginActivity.access$800(task.activity) != null)
        {
            MailLoginActivity.access$800(task.activity).dismiss();
        }
        // This view is also checked for null; when present it is enabled again so another login
        // can be started.
        if (MailLoginActivity.access$700(task.activity) != null)
        {
            MailLoginActivity.access$700(task.activity).setEnabled(true);
        }
        // This call comes last, after the dialog is gone and the view is enabled, and it runs even
        // when neither of them existed.
        MailLoginActivity.access$2700(task.activity, task.title, task.message);
    }

    @Override
    public void run()
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] values = {this, joinPoint};
            aspect.testDebugLog(new MailLoginActivity$11$AjcClosure3(values).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$11.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$11", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity:java.lang.String:java.lang.String", "this$0:arg1:arg2", ""), 646);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$11", "", "", "", "void"), 649);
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
    /**
     * Captured at construction and passed unchanged to access$2700.
     */
    final String message;
    final String title;
}

/*
 * Shows a guide screen with its layout, a title and a navigation button that closes it. Like the
 * folders screen, showActivity, onCreate, onEventMainThread, finishActivity and accessFinish each
 * build a join point and hand LogAspect.testDebugLog a closure. That closure's run calls the
 * matching static ...Impl body. A click on the navigation button goes from accessFinish to
 * accessFinishImpl, then finishActivity, finishActivityImpl and finish, so it passes through the
 * aspect twice.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MailGuideActivity extends BaseEventActivity {

    private static JoinPoint.StaticPart showJoinPoint = null;
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart finishJoinPoint = null;
    private static JoinPoint.StaticPart onEventJoinPoint = null;
    /**
     * Package-visible, unlike the other static parts, and used only by accessFinish.
     */
    static JoinPoint.StaticPart accessFinishJoinPoint = null;

    static {
        initJoinPoints();
    }

    // Describes the methods that are routed through LogAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("MailGuideActivity.java", MailGuideActivity.class);
        showJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailGuideActivity", "android.content.Context", "context",
                "", "void"), 14);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.k9mail_library.mail.activity.MailGuideActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 20);
        finishJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "finishActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailGuideActivity", "", "", "", "void"), 35);
        onEventJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailGuideActivity", "java.lang.Object", "iEventType", "",
                "void"), 41);
        accessFinishJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$000",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailGuideActivity",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailGuideActivity", "x0", "", "void"), 12);
    }

    /**
     * Static entry that lets the anonymous click listener in onCreateImpl reach the private
     * finishActivity. It has no this or target, so the activity travels as x0 in the state array.
     */
    static void accessFinish(com.evrerel.ercs.k9mail_library.mail.activity.MailGuideActivity x0) {
        try {
            JoinPoint point = Factory.makeJP(accessFinishJoinPoint, null, null, x0);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {x0, point};
            aspect.testDebugLog(new MailGuideActivityAccessFinishClosure(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    static final void accessFinishImpl(com.evrerel.ercs.k9mail_library.mail.activity.MailGuideActivity mailGuideActivity, JoinPoint point) {
        mailGuideActivity.finishActivity();
    }

    /**
     * Opens the guide screen with a plain startActivity, so unlike the folders screen no result
     * comes back to the caller.
     */
    public static void showActivity(Context context) {
        try {
            JoinPoint point = Factory.makeJP(showJoinPoint, null, null, context);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {context, point};
            aspect.testDebugLog(new MailGuideActivityShowClosure(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    static final void showActivityImpl(Context context, JoinPoint point) {
        Intent intent = new Intent(context, MailGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, savedInstanceState, point};
            aspect.testDebugLog(new MailGuideActivityOnCreateClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The base class onCreate runs first, before the layout, title and navigation are set up.
     */
    static final void onCreateImpl(final MailGuideActivity mailGuideActivity, Bundle savedInstanceState, JoinPoint point) {
        mailGuideActivity.superOnCreate(savedInstanceState);
        mailGuideActivity.setContentView(R.layout.activity_mail_start);
        mailGuideActivity.setTitle("IMAP开启步骤");
        mailGuideActivity.initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through accessFinish instead of calling finish, so the close passes through
                // the aspect as accessFinish and again as finishActivity.
                MailGuideActivity.accessFinish(mailGuideActivity);
            }
        });
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(onEventJoinPoint, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, iEventType, point};
            aspect.testDebugLog(new MailGuideActivityOnEventClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // No events are handled on this screen
    static final void onEventMainThreadImpl(MailGuideActivity mailGuideActivity, Object iEventType, JoinPoint point) {
    }

    /**
     * Private, and reached only through accessFinish from the click listener.
     */
    private void finishActivity() {
        try {
            JoinPoint point = Factory.makeJP(finishJoinPoint, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new MailGuideActivityFinishClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Ends the screen with Activity.finish; no result is set.
     */
    static final void finishActivityImpl(MailGuideActivity mailGuideActivity, JoinPoint point) {
        mailGuideActivity.finish();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the same Throwable escape unwrapped; callers write throw
        // rethrow(e) so their own code still ends in a throw.
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateImpl reach the base class onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}

/*
 * Focus listener for MailLoginActivity that hides access$300 when focus is lost and may show it
 * when focus is gained, depending on access$200's text. onFocusChange boxes hasFocus, builds a
 * JoinPoint and passes MailLoginActivity$8$AjcClosure3 with those values to
 * LogAspect.testDebugLog. onFocusChangedBody does the work only if that advice proceeds.
 * Construction follows the same path through AjcClosure1 to an empty body, and both static join
 * point parts are created once at class load.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.text.TextUtils;
import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$8 implements View.OnFocusChangeListener {
    private static JoinPoint.StaticPart constructorJoinPoint = null;
    private static JoinPoint.StaticPart onFocusChangedJoinPoint = null;
    /**
     * The activity whose access$200 and access$300 views the focus body reads and updates.
     */
    final com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Runs from the static block, so both static parts exist before the constructor or
        // onFocusChange passes them to Factory.makeJP.
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$8.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$8", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity", "this$0", ""), 286);
        onFocusChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFocusChange", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$8", "android.view.View:boolean", "v:hasFocus", "", "void"), 289);
    }

    MailLoginActivity$8(MailLoginActivity activity) {
        try {
            // Assigned before the advice runs, so onFocusChangedBody can dereference
            // listener.activity.
            this.activity = activity;
            JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = new Object[]{this, activity, point};
            // State order listener, activity, point must match the casts in
            // MailLoginActivity$8$AjcClosure1.run.
            aspect.testDebugLog((new MailLoginActivity$8$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable1) {
            throw rethrow(throwable1);
        }
    }

    /**
     * Empty body; the activity field is set outside the advice.
     */
    static final void constructorBody(MailLoginActivity$8 listener, MailLoginActivity activity, JoinPoint point) {
    }

    /**
     * Losing focus always hides the view (View.GONE). Gaining focus shows it (View.VISIBLE) only
     * when access$200 holds text; with empty text it stays as it was.
     */
    static final void onFocusChangedBody(MailLoginActivity$8 listener, View v, boolean hasFocus, JoinPoint point) {
        if (!hasFocus) {
            MailLoginActivity.access$300(listener.activity).setVisibility(View.GONE);
        } else {
            // Reads access$200's text, not the focused view v, which the body ignores.
            String password = MailLoginActivity.access$200(listener.activity).getText().toString();
            if (!TextUtils.isEmpty(password)) {
                MailLoginActivity.access$300(listener.activity).setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * v is included in the join point arguments, but the body never reads it.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            JoinPoint point;
            // hasFocus is boxed here and again for the closure state;
            // MailLoginActivity$8$AjcClosure3 turns it back into a boolean.
            point = Factory.makeJP(onFocusChangedJoinPoint, this, this, v, Conversions.booleanObject(hasFocus));
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = new Object[]{this, v, Conversions.booleanObject(hasFocus), point};
            aspect.testDebugLog((new MailLoginActivity$8$AjcClosure3(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets a checked Throwable escape without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The erased cast rethrows the original throwable unchanged; the return type only lets
        // callers write throw.
        throw (T) t;
    }
}

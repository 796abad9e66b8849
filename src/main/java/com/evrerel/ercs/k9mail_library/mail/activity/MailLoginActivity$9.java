/*
 * Text watcher for MailLoginActivity whose only working step is afterTextChanged. That step sets
 * access$300's visibility from the edited text and access$200's focus, then enables access$700
 * only when access$000 and access$200 both hold text. beforeTextChanged and onTextChanged still
 * pass through LogAspect.testDebugLog, but their bodies are empty. Each public method wraps its
 * arguments and a JoinPoint in the matching MailLoginActivity$9$AjcClosure, whose run unpacks them
 * by position and calls the static body. The static join point parts are built once at class load.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$9 implements TextWatcher {
    /**
     * Shared by all instances; filled by initJoinPoints from the static block before any
     * constructor or callback uses them.
     */
    private static JoinPoint.StaticPart constructorJoinPoint = null;
    private static JoinPoint.StaticPart beforeTextChangedJoinPoint = null;
    private static JoinPoint.StaticPart onTextChangedJoinPoint = null;
    private static JoinPoint.StaticPart afterTextChangedJoinPoint = null;
    /**
     * The activity whose access$000, access$200, access$300 and access$700 results
     * afterTextChangedBody reads and updates.
     */
    final com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$9.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$9", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity", "this$0", ""), 298);
        beforeTextChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "beforeTextChanged", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$9", "java.lang.CharSequence:int:int:int", "s:start:count:after", "", "void"), 302);
        onTextChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$9", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 307);
        afterTextChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "afterTextChanged", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$9", "android.text.Editable", "s", "", "void"), 312);
    }

    MailLoginActivity$9(MailLoginActivity activity) {
        try {
            // Set before the advice runs, so the bodies can dereference watcher.activity.
            this.activity = activity;
            JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = new Object[]{this, activity, point};
            // State order this, activity, point matches the casts in
            // MailLoginActivity$9$AjcClosure1.run.
            aspect.testDebugLog((new MailLoginActivity$9$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable1) {
            throw rethrow(throwable1);
        }
    }

    /**
     * Empty; the field assignment happens outside the advice.
     */
    static final void constructorBody(MailLoginActivity$9 watcher, MailLoginActivity activity, JoinPoint point) {
    }

    /**
     * Empty body, so only the join point reaches the aspect for this callback.
     */
    static final void beforeTextChangedBody(MailLoginActivity$9 watcher, CharSequence s, int start, int count, int after, JoinPoint point) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        try {
            // The ints are boxed for the Object-typed join point arguments; AjcClosure3 unboxes
            // them again with Conversions.intValue.
            JoinPoint point = Factory.makeJP(beforeTextChangedJoinPoint, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after)});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = new Object[]{this, s, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after), point};
            aspect.testDebugLog((new MailLoginActivity$9$AjcClosure3(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Empty body; onTextChanged has no effect beyond the advice call.
     */
    static final void onTextChangedBody(MailLoginActivity$9 watcher, CharSequence s, int start, int before, int count, JoinPoint point) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            JoinPoint point = Factory.makeJP(onTextChangedJoinPoint, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)});
            LogAspect aspect = LogAspect.aspectOf();

            // Boxed values go to positions 2 to 4, which AjcClosure5 reads as start, before and
            // count.
            Object[] args = new Object[]{this, s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count), point};
            aspect.testDebugLog((new MailLoginActivity$9$AjcClosure5(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Empty text always hides the view from access$300 (GONE). Non-empty text shows it (VISIBLE)
     * only while access$200 has focus, the same rule MailLoginActivity$8 applies on focus
     * change.
     */
    static final void afterTextChangedBody(MailLoginActivity$9 watcher, Editable s, JoinPoint point) {
        if (TextUtils.isEmpty(s.toString())) {
            MailLoginActivity.access$300(watcher.activity).setVisibility(View.GONE);
        } else if (MailLoginActivity.access$200(watcher.activity).isFocused()) {
            MailLoginActivity.access$300(watcher.activity).setVisibility(View.VISIBLE);
        }

        // Same enable rule as MailLoginActivity$7, recomputed from both fields: access$000 "a"
        // with access$200 "" gives disabled, "a" with "b" gives enabled.
        if (!TextUtils.isEmpty(MailLoginActivity.access$000(watcher.activity).getText()) && !TextUtils.isEmpty(MailLoginActivity.access$200(watcher.activity).getText())) {
            MailLoginActivity.access$700(watcher.activity).setEnabled(true);
        } else {
            MailLoginActivity.access$700(watcher.activity).setEnabled(false);
        }

    }

    public void afterTextChanged(Editable s) {
        try {
            // The Editable is the single join point argument and position 1 of the closure state.
            JoinPoint point = Factory.makeJP(afterTextChangedJoinPoint, this, this, s);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = new Object[]{this, s, point};
            aspect.testDebugLog((new MailLoginActivity$9$AjcClosure7(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets a checked Throwable escape without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The erased cast lets the original throwable escape unchanged; the return type exists
        // only so callers can write throw.
        throw (T) t;
    }
}

/*
 * Watches text edits for MailLoginActivity. On a change it may rebuild an address dropdown. After
 * a change it sets access$100's visibility and enables access$700 only when access$000 and
 * access$200 both hold text. Each public TextWatcher method packs its arguments with a JoinPoint
 * into an AjcClosure and hands that closure to LogAspect.testDebugLog; the matching static
 * *_aroundBody method holds the real work and runs only if that advice proceeds through the
 * closure. The static JoinPoint.StaticPart fields are filled once at class load and shared by
 * every instance, and any Throwable from the advice is rethrown unchanged.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MailLoginActivity$7 implements TextWatcher {
    /**
     * Static join point descriptions, one for the constructor and one for each callback;
     * Factory.makeJP combines them with this instance and the call's arguments on every call.
     */
    private static JoinPoint.StaticPart constructorJoinPoint = null;
    private static JoinPoint.StaticPart beforeTextChangedJoinPoint = null;
    private static JoinPoint.StaticPart onTextChangedJoinPoint = null;
    private static JoinPoint.StaticPart afterTextChangedJoinPoint = null;
    /**
     * The enclosing activity whose views the bodies read and update through its access$ methods;
     * it is set before any advice runs.
     */
    final MailLoginActivity activity;

    static {
        // Must complete before any constructor or callback, because makeJP dereferences these
        // static parts; the static initializer ensures that at class load.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$7.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$7", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity", "this$0", ""), 249);
        beforeTextChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "beforeTextChanged", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$7", "java.lang.CharSequence:int:int:int", "s:start:count:after", "", "void"), 253);
        onTextChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$7", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 258);
        afterTextChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "afterTextChanged", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$7", "android.text.Editable", "s", "", "void"), 271);
    }

    MailLoginActivity$7(MailLoginActivity activity) {
        try {
            this.activity = activity;
            // The instance serves as both the this and target object, and the activity is the join
            // point's single argument.
            JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this, activity);
            LogAspect aspect = LogAspect.aspectOf();
            // The closure's run unpacks this array by position, so the order this, activity, point
            // must match what it casts.
            Object[] args = new Object[]{this, activity, point};
            aspect.testDebugLog((new MailLoginActivity$7$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The constructor's advised body is empty; the field assignment happens outside the advice.
     */
    static final void init$_aroundBody0(MailLoginActivity$7 watcher, MailLoginActivity activity, JoinPoint point) {
    }

    /**
     * Empty body, so for beforeTextChanged only the join point and its arguments reach the aspect.
     */
    static final void beforeTextChanged_aroundBody2(MailLoginActivity$7 watcher, CharSequence s, int start, int count,
                                                    int after, JoinPoint point) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        try {
            // The ints are boxed with Conversions.intObject because join point arguments and
            // closure state are Object arrays.
            JoinPoint point = Factory.makeJP(beforeTextChangedJoinPoint, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after)});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = new Object[]{this, s, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after), point};
            aspect.testDebugLog((new MailLoginActivity$7$AjcClosure3(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rebuilds the dropdown from access$000's current text rather than from s. Example: with "ab"
     * typed and access$400 empty, the access$500 list is cleared, access$600 is called with "ab",
     * a new adapter over that list is set, and the dropdown is opened. If the text is empty or
     * access$400 has text, nothing changes.
     */
    static final void onTextChanged_aroundBody4(MailLoginActivity$7 watcher, CharSequence s, int start, int before,
                                                int count, JoinPoint point) {

        String email = MailLoginActivity.access$000(watcher.activity).getText().toString();
        if (!TextUtils.isEmpty(email) && TextUtils.isEmpty(MailLoginActivity.access$400(watcher.activity))) {
            // Clearing first drops entries from earlier keystrokes before access$600 runs with the
            // current text.
            MailLoginActivity.access$500(watcher.activity).clear();
            MailLoginActivity.access$600(watcher.activity, email);
            // A new adapter is built on every qualifying change, wrapping the same access$500 list
            // with the mail_address_config_item row layout.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(watcher.activity, R.layout.mail_address_config_item, MailLoginActivity.access$500(watcher.activity));

            MailLoginActivity.access$000(watcher.activity).setAdapter(adapter);
            MailLoginActivity.access$000(watcher.activity).showDropDown();
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            JoinPoint point = Factory.makeJP(onTextChangedJoinPoint, this, this, new Object[]{s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = new Object[]{this, s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count), point};
            aspect.testDebugLog((new MailLoginActivity$7$AjcClosure5(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Two independent steps: first access$100's visibility from s, then access$700's enabled state
     * from both fields. Empty s hides access$100. Non-empty s shows it only while access$000 is
     * focused; otherwise access$100 keeps its current state.
     */
    static final void afterTextChanged_aroundBody6(MailLoginActivity$7 watcher, Editable s, JoinPoint point) {
        if (TextUtils.isEmpty(s.toString())) {
            MailLoginActivity.access$100(watcher.activity).setVisibility(View.GONE);
        } else {
            if (MailLoginActivity.access$000(watcher.activity).isFocused()) {
                MailLoginActivity.access$100(watcher.activity).setVisibility(View.VISIBLE);
            }
        }

        // Same enable rule as MailLoginActivity$9, recomputed from both fields on each edit: "a"
        // and "" gives disabled, "a" and "b" gives enabled.
        if (!TextUtils.isEmpty(MailLoginActivity.access$000(watcher.activity).getText())
                && !TextUtils.isEmpty(MailLoginActivity.access$200(watcher.activity).getText())) {
            MailLoginActivity.access$700(watcher.activity).setEnabled(true);
        } else {
            MailLoginActivity.access$700(watcher.activity).setEnabled(false);
        }

    }

    /**
     * The Editable is the join point's only argument and sits at position 1 of the closure state.
     */
    public void afterTextChanged(Editable s) {
        try {
            JoinPoint point = Factory.makeJP(afterTextChangedJoinPoint, this, this, s);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] args = new Object[]{this, s, point};
            aspect.testDebugLog((new MailLoginActivity$7$AjcClosure7(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets a checked Throwable escape without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) t;
    }
}

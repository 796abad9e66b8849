/*
 * Focus listener that shows or hides the view returned by MailLoginActivity.access$100 based on
 * focus and on whether the access$000 field has text. The constructor and onFocusChange box their
 * arguments into an Object array with a JoinPoint and pass an AroundClosure to
 * LogAspect.testDebugLog. The closure unboxes the flag and calls the static
 * onFocusChange_aroundBody2, so visibility changes only if the aspect runs the closure. The static
 * join point descriptions are built once during class initialization.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.text.TextUtils;
import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// 用户名清空按钮是否显示，根据焦点判断
class MailLoginActivity$5 implements View.OnFocusChangeListener {
    /**
     * Constructor and onFocusChange join point descriptions. The second records the parameter
     * types View and boolean.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    final MailLoginActivity activity;

    static {
        ajc$preClinit();
    }

    // 初始化切面所需的连接点静态信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$5.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$5",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity", "this$0", ""), 229);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFocusChange",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$5", "android.view.View:boolean",
                "v:hasFocus", "", "void"), 232);
    }

    MailLoginActivity$5(MailLoginActivity activity) {
        try {
            // Assigned before makeJP, which takes this.activity as the constructor's argument.
            this.activity = activity;
            LogAspect.aspectOf().testDebugLog(new MailLoginActivity$5$AjcClosure1(new Object[]{this, this.activity,
                Factory.makeJP(ajc$tjp_0, this, this, this.activity)}).linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // 构造器的原始方法体，无额外逻辑
    static final void init$_aroundBody0(MailLoginActivity$5 listener, MailLoginActivity activity, JoinPoint point) {}

    static final void onFocusChange_aroundBody2(MailLoginActivity$5 listener, View view, boolean hasFocus,
            JoinPoint point) {
        // Losing focus always hides the view. Gaining focus shows it only when the field's text is
        // non-empty, and otherwise leaves its visibility as it was. For example, gaining focus
        // with text "abc" gives VISIBLE, gaining focus with "" changes nothing, and losing focus
        // with "abc" gives GONE.
        if (!hasFocus) {
            MailLoginActivity.access$100(listener.activity).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(MailLoginActivity.access$000(listener.activity).getText().toString())) {
            MailLoginActivity.access$100(listener.activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        try {
            LogAspect logAspect = LogAspect.aspectOf();
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = view;
            // hasFocus is boxed because the closure state is an Object array; AjcClosure3 unboxes
            // it again with Conversions.booleanValue.
            args[2] = Conversions.booleanObject(hasFocus);
            // The join point gets its own boxed copy of hasFocus as the second argument after
            // view.
            args[3] = Factory.makeJP(ajc$tjp_1, this, this, view, Conversions.booleanObject(hasFocus));
            logAspect.testDebugLog(new MailLoginActivity$5$AjcClosure3(args).linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast lets the caught Throwable propagate without being wrapped.
        throw (T) thrown;
    }
}

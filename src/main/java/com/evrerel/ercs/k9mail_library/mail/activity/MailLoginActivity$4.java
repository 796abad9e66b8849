/*
 * Click listener that empties the field returned by MailLoginActivity.access$200 and hides the
 * view returned by access$300. This is the same field that MailLoginActivity$6 later focuses. As
 * in the other listeners, construction and clicks are wrapped in AroundClosure objects passed to
 * LogAspect.testDebugLog. The static onClick_aroundBody2 does the work only if the aspect runs the
 * closure. The join point descriptions come from the static initializer and must exist before the
 * first instance is built.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 密码清空按钮

class MailLoginActivity$4 implements View.OnClickListener {
    /**
     * Filled by ajc$preClinit; reading them before class initialization completes would pass null
     * to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    final MailLoginActivity activity;

    static {
        ajc$preClinit();
    }

    // 初始化切面所需的连接点静态信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$4",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity", "this$0", ""), 221);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$4",
                "android.view.View", "v", "", "void"), 224);
    }

    MailLoginActivity$4(MailLoginActivity activity) {
        try {
            // Assigned inside the try so that any failure from the aspect call is rethrown
            // unchanged by rethrowUnchecked.
            this.activity = activity;
            LogAspect.aspectOf().testDebugLog(new MailLoginActivity$4$AjcClosure1(new Object[]{this, this.activity,
                Factory.makeJP(ajc$tjp_0, this, this, this.activity)}).linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // 构造器的原始方法体，无额外逻辑
    static final void init$_aroundBody0(MailLoginActivity$4 listener, MailLoginActivity activity, JoinPoint point) {}

    static final void onClick_aroundBody2(MailLoginActivity$4 listener, View view, JoinPoint point) {
        // Clears the text, then sets the paired view to GONE so it takes no layout space.
        MailLoginActivity.access$200(listener.activity).setText("");
        MailLoginActivity.access$300(listener.activity).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        try {
            LogAspect logAspect = LogAspect.aspectOf();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            // The join point carries this as both this and target, and the clicked view as its one
            // argument.
            args[2] = Factory.makeJP(ajc$tjp_1, this, this, view);
            logAspect.testDebugLog(new MailLoginActivity$4$AjcClosure3(args).linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased, so the Throwable is thrown as is without a throws clause on
        // the caller.
        throw (T) thrown;
    }
}

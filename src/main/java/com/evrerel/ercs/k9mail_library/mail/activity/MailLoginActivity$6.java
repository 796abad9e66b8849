/*
 * Item click listener that moves input focus to the field returned by
 * MailLoginActivity.access$200. That is the same field MailLoginActivity$4 clears. Construction
 * and each item click are wrapped in AroundClosure objects and passed to LogAspect.testDebugLog.
 * The static onItemClick_aroundBody2 runs only if the aspect runs the closure. The primitive
 * position and id are boxed for the closure's Object array and unboxed again by AjcClosure3 in the
 * same slot order.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// 点下拉列表后的处理，密码框聚焦
class MailLoginActivity$6 implements AdapterView.OnItemClickListener {
    /**
     * Constructor and onItemClick join point descriptions. The second lists four parameter types:
     * AdapterView, View, int and long.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    final MailLoginActivity activity;

    static {
        ajc$preClinit();
    }

    // 初始化切面所需的连接点静态信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("MailLoginActivity.java", MailLoginActivity$6.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$6",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity", "this$0", ""), 242);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                "com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity$6",
                "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 246);
    }

    MailLoginActivity$6(MailLoginActivity activity) {
        try {
            // Assigned before makeJP, which records this.activity as the constructor's argument.
            this.activity = activity;
            LogAspect.aspectOf().testDebugLog(new MailLoginActivity$6$AjcClosure1(new Object[]{this, this.activity,
                Factory.makeJP(ajc$tjp_0, this, this, this.activity)}).linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // 构造器的原始方法体，无额外逻辑
    static final void init$_aroundBody0(MailLoginActivity$6 listener, MailLoginActivity activity, JoinPoint point) {}

    static final void onItemClick_aroundBody2(MailLoginActivity$6 listener, AdapterView parent, View view,
            int position, long id, JoinPoint point) {
        // Requests focus on the field whichever row was clicked.
        MailLoginActivity.access$200(listener.activity).requestFocus();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            LogAspect logAspect = LogAspect.aspectOf();
            Object[] args = new Object[6];
            args[0] = this;
            args[1] = parent;
            args[2] = view;
            // position and id are boxed into slots 3 and 4; AjcClosure3 reads those exact slots
            // back with Conversions.intValue and longValue.
            args[3] = Conversions.intObject(position);
            args[4] = Conversions.longObject(id);
            // The four parameters are passed to makeJP as one Object array in declaration order,
            // each primitive boxed separately from the closure's copies.
            args[5] = Factory.makeJP(ajc$tjp_1, this, this,
                new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            logAspect.testDebugLog(new MailLoginActivity$6$AjcClosure3(args).linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Any caught Throwable is rethrown unchanged because the cast to T is erased.
        throw (T) thrown;
    }
}

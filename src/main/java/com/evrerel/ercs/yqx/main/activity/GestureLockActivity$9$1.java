/*
 * Login callback that finishes the server password check started by GestureLockActivity$9: on
 * success it dismisses the loading indicator and hands the stored gesture password pass to
 * GestureLockActivity.access$900; on failure it dismisses the indicator and calls access$1000. Its
 * constructor, onSuccess and onFailed are each routed through LogAspect's testDebugLog advice,
 * which receives an AroundClosure holding the arguments and a JoinPoint; the matching *_aroundBody
 * method runs only when that advice proceeds. The static initializer fills ajc$tjp_0 to ajc$tjp_2
 * before any instance is built.
 */
package com.evrerel.ercs.yqx.main.activity;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class GestureLockActivity$9$1 implements LoginManager.LoginCallback {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    /**
     * The click listener that started the check; its activity field is the screen whose loading
     * indicator and result handlers are used.
     */
    final GestureLockActivity$9 owner;
    /**
     * Gesture password read from "gesture_passward_new" when the click was handled, held until the
     * server replies.
     */
    final long pass;

    GestureLockActivity$9$1(GestureLockActivity$9 owner, long pass) {
        try {
            this.owner = owner;
            this.pass = pass;
            // The long is boxed with Conversions.longObject because join point arguments and
            // closure state are Object arrays.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, this.owner, Conversions.longObject(this.pass));
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, this.owner, Conversions.longObject(this.pass), point};
            aspect.testDebugLog(new GestureLockActivity$9$1$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static final void init$_aroundBody0(GestureLockActivity$9$1 ajc$this, GestureLockActivity$9 owner, long pass,
            JoinPoint thisJoinPoint) {}

    public void onSuccess(String userid, String origin) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, userid, origin);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, userid, origin, point};
            aspect.testDebugLog(new GestureLockActivity$9$1$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // The server took the password: accept the stored gesture password.
    static final void onSuccess_aroundBody2(GestureLockActivity$9$1 ajc$this, String userid, String origin,
            JoinPoint thisJoinPoint) {
        // This runs on the UI thread, since GestureLockActivity$9 posts it with
        // ThreadUtil.runInUIThread. Loading is dismissed first in both outcomes, so the indicator
        // shown before the background check does not stay up.
        ajc$this.owner.activity.dismissLoading();
        GestureLockActivity.access$900(ajc$this.owner.activity, ajc$this.pass);
    }

    public void onFailed(int code, String reason) {
        try {
            // GestureLockActivity$9 reports every failure here as code -1 with the exception
            // message.
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, Conversions.intObject(code), reason);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, Conversions.intObject(code), reason, point};
            aspect.testDebugLog(new GestureLockActivity$9$1$AjcClosure5(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static final void onFailed_aroundBody4(GestureLockActivity$9$1 ajc$this, int code, String reason,
            JoinPoint thisJoinPoint) {
        // Same cleanup as onSuccess_aroundBody2, then the failure path access$1000, which the
        // click listener also takes when there is no account or no input.
        ajc$this.owner.activity.dismissLoading();
        GestureLockActivity.access$1000(ajc$this.owner.activity);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the inferred unchecked T lets checked throwables from the advice pass through
        // without a throws clause.
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GestureLockActivity.java", GestureLockActivity$9$1.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$9$1", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$9:long", "this$1:arg1", ""), 242);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$9$1", "java.lang.String:java.lang.String", "userid:origin", "", "void"), 245);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailed", "com.evrerel.ercs.yqx.main.activity.GestureLockActivity$9$1", "int:java.lang.String", "code:reason", "", "void"), 251);
    }

    static {
        // Runs at class initialization so all three join point parts exist before the constructor
        // or callbacks use them.
        ajc$preClinit();
    }
}

/*
 * Router callback that RCSApp.provideRouterCallback gives to the activity router. Each hook only
 * writes the routed Uri to the "RCSApp" logger, and beforeOpen's own body always answers false.
 * The constructor and every hook put their arguments and a join point into an around-closure, pass
 * it to LogAspect.testDebugLog, and keep the logging in a static _aroundBody method. For
 * beforeOpen the boolean goes back boxed through the closure and the aspect and is unboxed with
 * Conversions.booleanValue. The router therefore receives whatever value the aspect returns.
 */
package com.evrerel.ercs.yqx.app;

import android.content.Context;
import android.net.Uri;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.github.mzule.activityrouter.router.SimpleRouterCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class RCSApp$3 extends SimpleRouterCallback {
    /**
     * Join-point parts for the constructor and the four router hooks, set by the class initializer
     * before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    /**
     * The owning application, kept at construction.
     */
    RCSApp app;

    /**
     * Records each hook's signature: notFound, beforeOpen and afterOpen take a Context and a Uri,
     * beforeOpen alone returns boolean, and error also takes a Throwable named e.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("RCSApp.java", RCSApp$3.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.app.RCSApp$3", "com.evrerel.ercs.yqx.app.RCSApp", "this$0", ""), 346);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "notFound", "com.evrerel.ercs.yqx.app.RCSApp$3", "android.content.Context:android.net.Uri", "context:uri", "", "void"), 349);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "beforeOpen", "com.evrerel.ercs.yqx.app.RCSApp$3", "android.content.Context:android.net.Uri", "context:uri", "", "boolean"), 354);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "afterOpen", "com.evrerel.ercs.yqx.app.RCSApp$3", "android.content.Context:android.net.Uri", "context:uri", "", "void"), 360);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "error", "com.evrerel.ercs.yqx.app.RCSApp$3", "android.content.Context:android.net.Uri:java.lang.Throwable", "context:uri:e", "", "void"), 365);
    }

    static {
        ajc$preClinit();
    }

    /**
     * Stores the app and then passes a constructor join point to the aspect. The closure body is
     * empty.
     */
    RCSApp$3(final RCSApp app) {
        try {
            this.app = app;
            RCSApp$3$AjcClosure1 closure = new RCSApp$3$AjcClosure1(new Object[]{this, app, Factory.makeJP(ajc$tjp_0, this, this, app)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Empty constructor body, run through RCSApp$3$AjcClosure1.
     */
    static final void init$_aroundBody0(RCSApp$3 callback, RCSApp app, JoinPoint joinPoint) {
    }

    /**
     * Logs the unmatched Uri at error level and does nothing else.
     */
    static final void notFound_aroundBody2(RCSApp$3 ajc$this, Context context, Uri uri, JoinPoint joinPoint) {
        MyLogger.getLogger("RCSApp").e("RCSAPP RouterCallback not found:" + uri);
    }

    /**
     * Packs the Context and the Uri into closure slots 1 and 2 and into a two-argument join point.
     */
    public void notFound(Context context, Uri uri) {
        try {
            RCSApp$3$AjcClosure3 closure = new RCSApp$3$AjcClosure3(new Object[]{this, context, uri, Factory.makeJP(ajc$tjp_1, this, this, context, uri)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Logs the Uri at debug level and answers false.
     */
    static final boolean beforeOpen_aroundBody4(RCSApp$3 ajc$this, Context context, Uri uri, JoinPoint joinPoint) {
        MyLogger.getLogger("RCSApp").d("RCSAPP RouterCallback beforeOpen:" + uri);
        return false;
    }

    /**
     * The aspect returns an Object, so the result is unboxed here. If the aspect passes on the
     * closure's boxed value, the result is false.
     */
    public boolean beforeOpen(Context context, Uri uri) {
        try {
            RCSApp$3$AjcClosure5 closure = new RCSApp$3$AjcClosure5(new Object[]{this, context, uri, Factory.makeJP(ajc$tjp_2, this, this, context, uri)});
            LogAspect aspect = LogAspect.aspectOf();
            return Conversions.booleanValue(aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Logs the Uri at debug level after the router has opened it.
     */
    static final void afterOpen_aroundBody6(RCSApp$3 ajc$this, Context context, Uri uri, JoinPoint joinPoint) {
        MyLogger.getLogger("RCSApp").d("RCSAPP RouterCallback afterOpen:" + uri);
    }

    /**
     * Packs the Context and the Uri into closure slots 1 and 2 and into a two-argument join point.
     */
    public void afterOpen(Context context, Uri uri) {
        try {
            RCSApp$3$AjcClosure7 closure = new RCSApp$3$AjcClosure7(new Object[]{this, context, uri, Factory.makeJP(ajc$tjp_3, this, this, context, uri)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Logs the Uri together with the Throwable's string form at error level.
     */
    static final void error_aroundBody8(RCSApp$3 ajc$this, Context context, Uri uri, Throwable e, JoinPoint joinPoint) {
        MyLogger.getLogger("RCSApp").e("RCSAPP RouterCallback error:" + uri + ",e:" + e);
    }

    /**
     * Three arguments need the Object[] form of Factory.makeJP. The closure state places the
     * Throwable at slot 3, ahead of the join point.
     */
    public void error(Context context, Uri uri, Throwable e) {
        try {
            RCSApp$3$AjcClosure9 closure = new RCSApp$3$AjcClosure9(new Object[]{this, context, uri, e, Factory.makeJP(ajc$tjp_4, this, this, new Object[]{context, uri, e})});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 将切面抛出的异常原样抛出，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the caught Throwable unchanged via an erased generic cast and never returns
        // normally.
        throw (T) thrown;
    }
}

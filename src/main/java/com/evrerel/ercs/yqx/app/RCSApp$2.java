/*
 * Runnable that RCSApp.onCreate hands to Utility.runInThreadPool to finish startup off the main
 * thread. In order, it loads SQLCipher's native libraries, initialises crash handling, accounts
 * and login config, sets the file-suffix data and the temp and key-store locations, records the
 * screen size in RCSApp's static fields, and configures Umeng analytics and WeChat sharing. The
 * constructor and run both go through LogAspect via an around-closure, and the work itself lives
 * in run_aroundBody2.
 */
package com.evrerel.ercs.yqx.app;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.evrerel.ercs.k9mail_library.internet.BinaryTempFileBody;
import com.evrerel.ercs.k9mail_library.ssl.LocalKeyStore;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.common.utils.CrashHandler;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import net.sqlcipher.database.SQLiteDatabase;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RCSApp$2 implements Runnable {
    /**
     * Join-point parts for the constructor and for run, set once by the class initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * The application whose context every startup step below uses.
     */
    RCSApp app;

    /**
     * Describes the constructor, which takes the outer RCSApp, and the no-argument void run
     * method, each with a source line number for the aspect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("RCSApp.java", RCSApp$2.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("0", "com.evrerel.ercs.yqx.app.RCSApp$2", "com.evrerel.ercs.yqx.app.RCSApp", "this$0", ""), 229);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.evrerel.ercs.yqx.app.RCSApp$2", "", "", "", "void"), 232);
    }

    static {
        ajc$preClinit();
    }

    /**
     * Stores the app before the aspect is called. The closure body run by RCSApp$2$AjcClosure1 is
     * empty.
     */
    RCSApp$2(final RCSApp app) {
        try {
            this.app = app;
            RCSApp$2$AjcClosure1 closure = new RCSApp$2$AjcClosure1(new Object[]{this, app, Factory.makeJP(ajc$tjp_0, this, this, app)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Constructor body with nothing to do; the field is assigned in the constructor itself.
     */
    static final void init$_aroundBody0(RCSApp$2 runnable, RCSApp app, JoinPoint joinPoint) {
    }

    /**
     * Runs on a pool thread, concurrently with whatever the main thread does after onCreate.
     * loadLibs comes first so any SQLCipher database opened by later steps finds its native code
     * already loaded.
     */
    static final void run_aroundBody2(RCSApp$2 ajc$this, JoinPoint joinPoint) {
        SQLiteDatabase.loadLibs(ajc$this.app);
        CrashHandler.getInstance().init(ajc$this.app);
        AccountManager.getInstance().initAccount();
        LoginManager.getInstance().initConfig();
        // Comes after CrashHandler.init above, so the upload uses a handler that already has the
        // application context.
        CrashHandler.getInstance().uploadSingleExceptionToServer();
        // false turns off Umeng's automatic activity-duration tracking for the whole app.
        MobclickAgent.openActivityDurationTrack(false);
        FileSuffix.initData(ajc$this.app);
        BinaryTempFileBody.setTempDirectory(ajc$this.app.getExternalCacheDir());
        // getDir creates the directory if it is missing.
        LocalKeyStore.setKeyStoreLocation(ajc$this.app.getDir("KeyStore", Context.MODE_PRIVATE).toString());
        // Screen size is published through plain static fields from this thread. Until these lines
        // run, SCREEN_WIDTH and SCREEN_HEIGHT read 0.
        DisplayMetrics dm = ajc$this.app.getApplicationContext().getResources().getDisplayMetrics();
        RCSApp.SCREEN_WIDTH = dm.widthPixels;
        RCSApp.SCREEN_HEIGHT = dm.heightPixels;
        // Registers the WeChat app id and key for sharing, both read from string resources.
        PlatformConfig.setWeixin(ajc$this.app.getResources().getString(R.string.share_weixin_appid), ajc$this.app.getResources().getString(R.string.share_weixin_appkey));
        // RCSApp.INSTANCE is not null here, because onCreate sets it before it schedules this
        // runnable.
        UMShareAPI.get(RCSApp.INSTANCE);
        MyLogger.getLogger("RCSApp").d("phone info:" + Build.VERSION.RELEASE + "，" + Build.VERSION.SDK_INT + "，" + Build.MANUFACTURER + "：" + Build.MODEL);
    }

    /**
     * Wraps the startup body in a closure with a no-argument join point; the thread pool calls
     * this method.
     */
    public void run() {
        try {
            RCSApp$2$AjcClosure3 closure = new RCSApp$2$AjcClosure3(new Object[]{this, Factory.makeJP(ajc$tjp_1, this, this)});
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

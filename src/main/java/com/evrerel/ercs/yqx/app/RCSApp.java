/*
 * Application class that boots the app. The static initializer prepares file paths and logging,
 * attachBaseContext installs MultiDex, and onCreate registers the mediator modules and picks the
 * chat host. onCreate then checks the package signature and, only on a match, publishes INSTANCE,
 * opens preferences, starts the gRPC client and image loader, and queues RCSApp$2 on a thread
 * pool. The class also provides the router callback, a lazy main provider and a shared executor.
 * Each advised method pairs a public wrapper that hands an around-closure to
 * LogAspect.testDebugLog with a static _aroundBody method holding the real code.
 */
package com.evrerel.ercs.yqx.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;

import com.chinamobile.rcsdailer.contacts.App;
import com.cmcc.sso.sdk.util.LogUtil;
import com.evrerel.ercs.base.selector.SelectorModuleApi;
import com.evrerel.ercs.base.sendimage.SendImageModule;
import com.evrerel.ercs.biz.chat.provider.ChatProvider;
import com.evrerel.ercs.biz.contact.provider.ContactProvider;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.biz.mediator.base.module.ICorporation;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.biz.mediator.base.module.IImage;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.mediator.base.module.IMovement;
import com.evrerel.ercs.biz.mediator.base.module.ISearch;
import com.evrerel.ercs.biz.mediator.base.module.ISelector;
import com.evrerel.ercs.biz.mediator.base.module.ISetting;
import com.evrerel.ercs.biz.mediator.base.module.ISms;
import com.evrerel.ercs.biz.mediator.base.module.ITask;
import com.evrerel.ercs.biz.movement.MovementModule;
import com.evrerel.ercs.biz.setting.provider.SettingProvider;
import com.evrerel.ercs.biz.sms.SmsApi;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.tech.aop.annotation.DebugLog;
import com.evrerel.ercs.tech.aop.annotation.IgnoreLog;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.yqx.message.service.MessageService;
import com.evrerel.ercs.yqx.provider.AppCorporationProvider;
import com.evrerel.ercs.yqx.provider.AppMainProvider;
import com.evrerel.ercs.yqx.provider.AppSearchProvider;
import com.facebook.stetho.Stetho;
import com.github.mzule.activityrouter.annotation.Modules;
import com.github.mzule.activityrouter.router.RouterCallback;
import com.github.mzule.activityrouter.router.RouterCallbackProvider;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

//important module（app、chat、contact、confassistant、send_image、movement）　添加此注解后，在编译期，会自动生成每个module对应的RouterCallbackProvider
@Modules({"app", "chat", "contact", "confassistant", "send_image", "movement"})
@DebugLog
public class RCSApp extends Application implements RouterCallbackProvider {
    // Join-point parts for the constructor and the twelve advised methods, all assigned in
    // ajc$preClinit.
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;

    //初始化 MyLogger 的缺省控制变量
    static {
        // Runs first so every join-point part exists before any constructor or advised method can
        // need it.
        ajc$preClinit();
        /**
         * 前置初始化，得到所有文件存储路径
         */
        FileUtil.initApplicationFile();
        // Must come after initApplicationFile, which fills FileUtil.MTC_LOG_PATH, the path handed
        // to the logger here.
        MyLogger.initLogger(true, FileUtil.MTC_LOG_PATH);
        // L is universal-image-loader's logger, and false silences its internal log output.
        L.writeLogs(false);
    }

    // Assigned only in onCreate after the signature check passes. It is null before that point.
    static RCSApp INSTANCE = null;

    public static final String CALL_SHOW_POSITION_X = "call_show_position_x";
    public static final String CALL_SHOW_POSITION_Y = "call_show_position_y";

    public static boolean NOTIFY_RECEVICE = true;//是否开启自定义通知栏的开关
    public static boolean NOTIFY_SHOW_DETAIL = true;//是否在自定义通知栏中显示消息详情
    public static boolean NOTIFY_VOICE = true;//是否在自定义通知栏中显示声音
    public static boolean NOTIFY_VIBRATE = true;//是否在自定义通知栏中显示震动
    public static boolean VOICE_PLAY_IN_CELL = false;
    public static boolean GESTURELOCK = false;//是否开启解锁，默认不开启
    public static boolean DISABLE_YIQI_GROUP = true;//是否禁止易企组的更新，默认禁止

    // Opened in onCreate as the private "eq" file. It stays null until then, so getPreferences,
    // clearCache and isMainTabActivityInStack all depend on onCreate having passed the signature
    // check.
    private SharedPreferences preferences;

    /**
     * 获取screen的宽高值
     */
    public static int SCREEN_WIDTH;
    // Both dimensions are filled by RCSApp$2 on a background thread and read 0 until it has run.
    public static int SCREEN_HEIGHT;
    /**
     * Store image option for universal-image-load.
     */
    public DisplayImageOptions defaultOptions;

    // Describes each advised member for the aspect: kind, modifiers, declaring type,
    // colon-separated parameter types and names, return type and a source line number. For
    // example, getRawSignature is listed with Context and String parameters and an
    // array-of-Signature return type.
    private static void ajc$preClinit() {
        Factory factory = new Factory("RCSApp.java", RCSApp.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evrerel.ercs.yqx.app.RCSApp", "", "", ""), 103);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "attachBaseContext", "com.evrerel.ercs.yqx.app.RCSApp", "android.content.Context", "base", "", "void"), 132);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRawSignature", "com.evrerel.ercs.yqx.app.RCSApp", "android.content.Context:java.lang.String", "context:packageName", "", "[Landroid.content.pm.Signature;"), 324);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isMainTabActivityInStack", "com.evrerel.ercs.yqx.app.RCSApp", "", "", "", "boolean"), 341);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "provideRouterCallback", "com.evrerel.ercs.yqx.app.RCSApp", "", "", "", "com.github.mzule.activityrouter.router.RouterCallback"), 346);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAppMainProvider", "com.evrerel.ercs.yqx.app.RCSApp", "", "", "", "com.evrerel.ercs.yqx.provider.AppMainProvider"), 137);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initModule", "com.evrerel.ercs.yqx.app.RCSApp", "", "", "", "void"), 146);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPortHost", "com.evrerel.ercs.yqx.app.RCSApp", "", "", "", "void"), 189);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.evrerel.ercs.yqx.app.RCSApp", "", "", "", "void"), 204);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initImageLoader", "com.evrerel.ercs.yqx.app.RCSApp", "", "", "", "void"), 271);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearCache", "com.evrerel.ercs.yqx.app.RCSApp", "", "", "", "void"), 299);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTerminate", "com.evrerel.ercs.yqx.app.RCSApp", "", "", "", "void"), 307);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSign", "com.evrerel.ercs.yqx.app.RCSApp", "android.content.Context:java.lang.String", "context:packageName", "", "int"), 313);
    }

    // The platform creates the application through this constructor. Its only body step, run
    // through RCSApp$AjcClosure1, clears preferences.
    public RCSApp() {
        try {
            RCSApp$AjcClosure1 closure = new RCSApp$AjcClosure1(new Object[]{this, Factory.makeJP(ajc$tjp_0, this, this)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Constructor body: preferences starts out null and is opened later in onCreate.
    static final void init$_aroundBody0(RCSApp ajc$this, JoinPoint joinPoint) {
        ajc$this.preferences = null;
    }

    // Excluded from logging. It returns null until onCreate has passed the signature check.
    @IgnoreLog
    public static RCSApp getInstance() {
        return INSTANCE;
    }

    // super.attachBaseContext must run first so the base context exists. MultiDex.install then
    // adds the secondary dex files, and classes that live only there cannot load before it
    // returns.
    static final void attachBaseContext_aroundBody2(RCSApp ajc$this, Context base, JoinPoint joinPoint) {
        ajc$this.superAttachBaseContext(base);
        MultiDex.install(ajc$this);
    }

    // Routes the base context through RCSApp$AjcClosure3 so the aspect sees the call.
    @Override
    protected void attachBaseContext(Context base) {
        try {
            RCSApp$AjcClosure3 closure = new RCSApp$AjcClosure3(new Object[]{this, base, Factory.makeJP(ajc$tjp_1, this, this, base)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Cached main provider, created on the first call to getAppMainProvider.
    private AppMainProvider appMainProvider;

    // Creates the provider on first use and returns the same object afterwards, so the instance
    // that initModule registers for IMain is the one later callers get. There is no locking around
    // the null check.
    static final AppMainProvider getAppMainProvider_aroundBody4(RCSApp ajc$this, JoinPoint joinPoint) {
        if (ajc$this.appMainProvider == null) {
            ajc$this.appMainProvider = new AppMainProvider();
        }
        return ajc$this.appMainProvider;
    }

    // Casts the aspect's Object result back to AppMainProvider.
    public AppMainProvider getAppMainProvider() {
        try {
            RCSApp$AjcClosure5 closure = new RCSApp$AjcClosure5(new Object[]{this, Factory.makeJP(ajc$tjp_2, this, this)});
            LogAspect aspect = LogAspect.aspectOf();
            return (AppMainProvider) aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Private wrapper, called once from onCreate before the signature check.
    private void initModule() {
        try {
            RCSApp$AjcClosure7 closure = new RCSApp$AjcClosure7(new Object[]{this, Factory.makeJP(ajc$tjp_3, this, this)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Registers one implementation per mediator interface, building a fresh object for each except
    // IMain. IMain reuses the cached provider, and ITask gets an RCSApp$1 bound to this app.
    // Because this runs before the signature check, the registrations happen even in a process
    // that is about to exit.
    static final void initModule_aroundBody6(RCSApp ajc$this, JoinPoint joinPoint) {
        MediatorHelper.registerModule(IMain.class, ajc$this.getAppMainProvider());
        MediatorHelper.registerModule(ISearch.class, new AppSearchProvider());
        MediatorHelper.registerModule(ICorporation.class, new AppCorporationProvider());
        MediatorHelper.registerModule(ITask.class, new RCSApp$1(ajc$this));
        MediatorHelper.registerModule(IChat.class, new ChatProvider());
        MediatorHelper.registerModule(IHeader.class, new ContactProvider());
        MediatorHelper.registerModule(ISms.class, new SmsApi());
        MediatorHelper.registerModule(IImage.class, new SendImageModule());
        MediatorHelper.registerModule(ISelector.class, new SelectorModuleApi());
        MediatorHelper.registerModule(IMovement.class, new MovementModule());
        MediatorHelper.registerModule(ISetting.class, new SettingProvider());
    }

    // Private wrapper, called once from onCreate before the signature check.
    private void setPortHost() {
        try {
            RCSApp$AjcClosure9 closure = new RCSApp$AjcClosure9(new Object[]{this, Factory.makeJP(ajc$tjp_4, this, this)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // The switch value is the constant 3, so only case 3 runs and customPortHost gets that host
    // name. Changing the constant to 1 or 2 selects one of the other two hosts, and any other
    // value leaves customPortHost as it was.
    static final void setPortHost_aroundBody8(RCSApp ajc$this, JoinPoint joinPoint) {
        // 当前固定选用第 3 组服务器地址
        switch (3) {
            case 1:
                LCChatConfig.ServerConfig.customPortHost = "203.0.113.10";
                break;
            case 2:
                LCChatConfig.ServerConfig.customPortHost = "203.0.113.11";
                break;
            case 3:
                LCChatConfig.ServerConfig.customPortHost = "im-server.example";
                break;
            default:
                break;
        }
    }

    // super.onCreate runs first. Module registration, App.setApp and the host choice follow, all
    // before the signature check.
    static final void onCreate_aroundBody10(RCSApp ajc$this, JoinPoint joinPoint) {
        ajc$this.superOnCreate();
        ajc$this.initModule();
        Utility.tryOpenLeakCanary(ajc$this);
        ajc$this.getResources();
        App.setApp(ajc$this);
        ajc$this.setPortHost();
        // getSign hashes the first signing certificate of the package named here. Any other value,
        // including 0 when the package or its signatures cannot be read, ends the process: the
        // error is logged, killProcess targets this process, and System.exit(0) follows.
        if (ajc$this.getSign(ajc$this, "com.evrerel.ercs.yqx") != 1167596980) {
            MyLogger.getLogger("RCSApp").e("sign error !!!!!!!!!!");
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else {
            // Published only on the success path; getInstance returns this app from here on.
            INSTANCE = ajc$this;
            //初始化共享账号
            SharedAccountPrefUtil.init(ajc$this);

            // Must be opened before RCSApp$2 or any caller of getPreferences, clearCache or
            // isMainTabActivityInStack uses it.
            ajc$this.preferences = ajc$this.getSharedPreferences("eq", Context.MODE_PRIVATE);
            /* 修改grpc的log级别 */
            LCAppOptions options = LCAppOptions.newBuilder().setLogLevel(2).build();
            // An LCException from the gRPC client init is logged with its error code and
            // description, and startup continues without rethrowing.
            try {
                MyLogger.getLogger("RCSApp").e("grpc init");
                LCClient.getInstance().init(RCSApp.INSTANCE, options);
            } catch (LCException e) {
                MyLogger.getLogger("RCSApp").e("grpc init error ." +  e.getErrorCode() + e.getDescription());
            }

            // Configured on the main thread before the background runnable is queued, so
            // ImageLoader is ready when onCreate returns.
            ajc$this.initImageLoader();
            // 其余初始化工作放到线程池中执行
            Utility.runInThreadPool(new RCSApp$2(ajc$this));
            // Called after the runnable is queued, so it may overlap with RCSApp$2's work on the
            // pool thread.
            Stetho.initializeWithDefaults(ajc$this);
            LogUtil.enableLog();
        }
    }

    // Wraps the whole startup in RCSApp$AjcClosure11. The real sequence is in
    // onCreate_aroundBody10.
    @Override
    public void onCreate() {
        try {
            RCSApp$AjcClosure11 closure = new RCSApp$AjcClosure11(new Object[]{this, Factory.makeJP(ajc$tjp_5, this, this)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Private wrapper, called from onCreate only after the signature check has passed.
    private void initImageLoader() {
        try {
            RCSApp$AjcClosure13 closure = new RCSApp$AjcClosure13(new Object[]{this, Factory.makeJP(ajc$tjp_6, this, this)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void initImageLoader_aroundBody12(RCSApp ajc$this, JoinPoint joinPoint) {
        // RGB_565 decodes at 2 bytes per pixel instead of 4, and IN_SAMPLE_INT downsamples by a
        // whole-number factor. EXIF orientation is honoured, and loaded images are cached both in
        // memory and on disk.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true).build();
        // Uses three loader threads at priority NORM_PRIORITY - 2, that is 5 - 2 = 3. The disk
        // cache sits in FileUtil.MTC_CACHE_PATH with MD5 file names and a size of 50 * 1024 * 1024
        // = 52,428,800 bytes. The memory cache holds weak references with a size of 2 * 1024 *
        // 1024 = 2,097,152 bytes. LIFO runs the newest queued request first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ajc$this)
                .defaultDisplayImageOptions(defaultOptions)
                .threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCache(new UnlimitedDiskCache(new File(FileUtil.MTC_CACHE_PATH)))
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(2 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Makes this configuration the process-wide ImageLoader setup used by every later
        // ImageLoader.getInstance() call.
        ImageLoader.getInstance().init(config);
    }

    // Shared executor, created lazily by getExecutorServices.
    private ExecutorService executorServices;

    // The pool that group operations, the chat detail and the organisation tree run their work
    // on; made on first use.
    @IgnoreLog
    public synchronized ExecutorService getExecutorServices() {
        // Because the method is synchronized, concurrent first calls share one pool. A cached pool
        // reuses idle threads, adds new ones as needed, and is not shut down anywhere in this
        // class.
        if (executorServices == null) {
            executorServices = Executors.newCachedThreadPool();
        }
        return executorServices;
    }

    // Excluded from logging. It returns null until onCreate has opened the "eq" file.
    @IgnoreLog
    public SharedPreferences getPreferences() {
        return preferences;
    }

    // Removes the SKY_ROOT_CACHE and DEL_USERS keys, and commit writes synchronously on the
    // calling thread. Requires preferences to have been opened by onCreate.
    static final void clearCache_aroundBody14(RCSApp ajc$this, JoinPoint joinPoint) {
        ajc$this.preferences.edit().remove("SKY_ROOT_CACHE").remove("DEL_USERS").commit();
    }

    // Public wrapper that routes clearCache through RCSApp$AjcClosure15.
    public void clearCache() {
        try {
            RCSApp$AjcClosure15 closure = new RCSApp$AjcClosure15(new Object[]{this, Factory.makeJP(ajc$tjp_7, this, this)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Calls super first, then logs and stops MessageService. Android calls onTerminate only in
    // emulated process environments, so this cleanup does not run on real devices.
    static final void onTerminate_aroundBody16(RCSApp ajc$this, JoinPoint joinPoint) {
        ajc$this.superOnTerminate();
        MyLogger.getLogger("RCSApp").e("RcsApp onTerminate");
        MessageService.stopMessageService(ajc$this);
    }

    // Routes onTerminate through RCSApp$AjcClosure17.
    @Override
    public void onTerminate() {
        try {
            RCSApp$AjcClosure17 closure = new RCSApp$AjcClosure17(new Object[]{this, Factory.makeJP(ajc$tjp_8, this, this)});
            LogAspect aspect = LogAspect.aspectOf();
            aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Returns the hash of the first signature entry, or 0 when none can be read. For example, a
    // blank or unknown package name makes getRawSignature return null, so the result is 0.
    static final int getSign_aroundBody18(RCSApp ajc$this, Context context, String packageName, JoinPoint joinPoint) {
        Signature[] sign = ajc$this.getRawSignature(context, packageName);
        if (sign == null || sign.length == 0) {
            return 0;
        }
        return sign[0].hashCode();
    }

    // The int result comes back boxed from the aspect and is unboxed with Conversions.intValue.
    public int getSign(Context context, String packageName) {
        try {
            RCSApp$AjcClosure19 closure = new RCSApp$AjcClosure19(new Object[]{this, context, packageName, Factory.makeJP(ajc$tjp_9, this, this, context, packageName)});
            LogAspect aspect = LogAspect.aspectOf();
            return Conversions.intValue(aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Returns null for a null or empty package name, for an unknown package and for a null
    // PackageInfo. Otherwise it returns the signatures array that GET_SIGNATURES asked the
    // PackageManager to fill.
    static final Signature[] getRawSignature_aroundBody20(RCSApp ajc$this, Context context, String packageName, JoinPoint joinPoint) {
        if (packageName == null || packageName.length() == 0) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo == null)
                return null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return packageInfo.signatures;
    }

    // Casts the aspect's Object result back to the Signature array, which may be null.
    public Signature[] getRawSignature(Context context, String packageName) {
        try {
            RCSApp$AjcClosure21 closure = new RCSApp$AjcClosure21(new Object[]{this, context, packageName, Factory.makeJP(ajc$tjp_10, this, this, context, packageName)});
            LogAspect aspect = LogAspect.aspectOf();
            return (Signature[]) aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Reads the boolean "MainTabActivate" from the "eq" preferences and gives true when the key is
    // absent. It needs preferences to have been opened by onCreate.
    static final boolean isMainTabActivityInStack_aroundBody22(RCSApp ajc$this, JoinPoint joinPoint) {
        boolean exitFlag = ajc$this.getPreferences().getBoolean("MainTabActivate", true);
        return exitFlag;
    }

    // The boolean comes back boxed from the aspect and is unboxed with Conversions.booleanValue.
    public boolean isMainTabActivityInStack() {
        try {
            RCSApp$AjcClosure23 closure = new RCSApp$AjcClosure23(new Object[]{this, Factory.makeJP(ajc$tjp_11, this, this)});
            LogAspect aspect = LogAspect.aspectOf();
            return Conversions.booleanValue(aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Builds a new RCSApp$3 on every call; no callback is cached.
    static final RouterCallback provideRouterCallback_aroundBody24(RCSApp ajc$this, JoinPoint joinPoint) {
        return new RCSApp$3(ajc$this);
    }

    // Casts the aspect's Object result back to RouterCallback for the router.
    @Override
    public RouterCallback provideRouterCallback() {
        try {
            RCSApp$AjcClosure25 closure = new RCSApp$AjcClosure25(new Object[]{this, Factory.makeJP(ajc$tjp_12, this, this)});
            LogAspect aspect = LogAspect.aspectOf();
            return (RouterCallback) aspect.testDebugLog(closure.linkClosureAndJoinPoint(69648));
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

    // The static _aroundBody methods cannot use super, so these private helpers make the
    // Application super calls for them.
    private void superAttachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void superOnCreate() {
        super.onCreate();
    }

    private void superOnTerminate() {
        super.onTerminate();
    }
}

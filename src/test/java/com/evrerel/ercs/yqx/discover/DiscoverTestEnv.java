package com.evrerel.ercs.yqx.discover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.core.LCLogin;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.file.FileUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/**
 * What the discover screens need around them in a test: the main and header modules as the
 * application registers them (member 42 "Alice" of corporation 7), the account's folders, and
 * the HTTP clients pointed at the enterprise API stand-in through its adapter answer. The discover
 * tests themselves now run from the program's start (DiscoverApp); other parts' tests still use
 * its waits and HTTP start.
 */
public final class DiscoverTestEnv {
    public static final long CORP = 7L;
    public static final long UID = 42L;
    /** Contact names the header module knows, by user id. */
    public static final Map<Long, String> names = new HashMap<>();

    private DiscoverTestEnv() {
    }

    public static void registerModules() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        LCGrpcClient.getInstance().init(app, LCAppOptions.newBuilder().build());
        final Map<String, Object> answers = new HashMap<>();
        answers.put("getPerfer", app.getSharedPreferences("eq", Context.MODE_PRIVATE));
        answers.put("getApplication", app);
        answers.put("getCid", CORP);
        answers.put("getUid", UID);
        answers.put("getUName", "Alice");
        answers.put("hasAccount", true);
        MediatorHelper.registerModule(IMain.class, (IMain) proxy(IMain.class, answers, null));
        names.clear();
        names.put(UID, "Alice");
        MediatorHelper.registerModule(IHeader.class, (IHeader) proxy(IHeader.class, new HashMap<String, Object>(), names));
        MediatorHelper.registerModule(IChat.class, (IChat) proxy(IChat.class, new HashMap<String, Object>(), null));
        UserInfoSP.putLong("corpId", CORP);
        FileUtil.initApplicationFile();
        FileUtil.initAccountFile("13800000001");
    }

    private static Object proxy(Class<?> type, final Map<String, Object> answers, final Map<Long, String> contactNames) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (contactNames != null && method.getName().equals("getContactName")) {
                    return contactNames.get((Long) args[0]);
                }
                Object answer = answers.get(method.getName());
                if (answer != null) return answer;
                Class<?> t = method.getReturnType();
                if (t == boolean.class) return false;
                if (t == int.class) return 0;
                if (t == long.class) return 0L;
                return null;
            }
        });
    }

    /** Starts the HTTP stand-in and points HttpEqClient and the file links at it. */
    public static EnterpriseHttpServer startHttp() throws Exception {
        return startHttp("127.0.0.1:1");
    }

    /** The same, with the adapter handing out the IM stand-in at connector. */
    public static EnterpriseHttpServer startHttp(String connector) throws Exception {
        EnterpriseHttpServer http = new EnterpriseHttpServer(connector).start(0);
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
        final AtomicReference<String> adapter = new AtomicReference<>();
        LCLogin.doGetAdapterConfig(new LCCommonCallBack() {
            @Override
            public void onSuccess() {
                adapter.set("ok");
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                adapter.set(code + errorMsg);
            }
        });
        if (!"ok".equals(await(new Callable<String>() {
            @Override
            public String call() {
                return adapter.get();
            }
        }))) {
            throw new IllegalStateException("adapter: " + adapter.get());
        }
        HttpEqClient.reInit();
        return http;
    }

    /** Starts the IM stand-in's account 13800000001 and logs it in through LCGrpcClient. */
    public static ImServer.Account login(ImServer im) throws Exception {
        ImServer.Account account = im.addUser("13800000001", "Alice", "secret1", "Acme");
        final AtomicReference<Object> result = new AtomicReference<>();
        LCGrpcClient.getInstance().doLogin("13800000001", "secret1", Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD,
                new LCLoginCallBack() {
                    @Override
                    public void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token) {
                        result.set(userBasicInfo);
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        result.set(errorMsg);
                    }
                });
        Object r = await(new Callable<Object>() {
            @Override
            public Object call() {
                return result.get();
            }
        });
        if (!(r instanceof UserInfo.UserBasicInfo)) {
            throw new IllegalStateException("login: " + r);
        }
        return account;
    }

    /** Ends the session opened by login. */
    public static void logout() {
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
    }

    /** Runs the main looper (and its clock) until the value is there, at most 10 s. */
    public static <T> T await(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        T v;
        while ((v = value.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        return v;
    }

    /** Waits until the condition holds; false if it never did in 10 s. */
    public static boolean until(final Callable<Boolean> condition) throws Exception {
        return await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return condition.call() ? true : null;
            }
        }) != null;
    }
}

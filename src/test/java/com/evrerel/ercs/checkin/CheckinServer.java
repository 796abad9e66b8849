package com.evrerel.ercs.checkin;

import android.os.Looper;
import android.view.View;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.core.LCLogin;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;
import standin.server.AttendanceApi;
import standin.server.EnterpriseHttpServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The enterprise HTTP stand-in on 127.0.0.1 with the app pointed at it the way it finds its
 * servers (the adapter answer), the main module registered (TestMain), and the header module
 * answering no contact (names come from the main module); the events the attendance posts are
 * caught for the tests.
 */
public class CheckinServer {
    public final EnterpriseHttpServer http;
    public final AttendanceApi api;
    private final List<Object> posted = new CopyOnWriteArrayList<>();
    private final Catcher catcher = new Catcher(posted);

    /** Keeps the events posted (EventBus calls only public classes' methods). */
    public static class Catcher {
        private final List<Object> posted;

        Catcher(List<Object> posted) {
            this.posted = posted;
        }

        public void onEvent(Object event) {
            posted.add(event);
        }
    }

    public CheckinServer(boolean administrator) throws Exception {
        TestMain.register(administrator);
        MediatorHelper.registerModule(IHeader.class, (IHeader) Proxy.newProxyInstance(IHeader.class.getClassLoader(),
                new Class<?>[]{IHeader.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return null;
                    }
                }));
        http = new EnterpriseHttpServer("127.0.0.1:1").start(0);
        api = http.attendance;
        LCGrpcClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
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
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.get() != null;
            }
        });
        HttpEqClient.reInit();
        EventBus.getDefault().register(catcher);
    }

    /** Taps the view as a user would, after the double-tap guard's half second. */
    public static void tap(View view) {
        android.os.SystemClock.sleep(600);
        view.performClick();
    }

    public void stop() {
        EventBus.getDefault().unregister(catcher);
        http.stop();
    }

    /** Runs the main looper until done holds (10 s at most). */
    public static void await(Callable<Boolean> done) throws Exception {
        await(done, 10000);
    }

    public static void await(Callable<Boolean> done, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next event of that type posted from now on. */
    public <T> T next(final Class<T> type, Runnable action) throws Exception {
        return next(type, action, 10000);
    }

    /** As next, waiting timeoutMs at most (null: none came). */
    public <T> T next(final Class<T> type, Runnable action, long timeoutMs) throws Exception {
        posted.clear();
        action.run();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return first(type) != null;
            }
        }, timeoutMs);
        return first(type);
    }

    /** Waits for an event of the type among those posted since the last next. */
    public <T> T posted(final Class<T> type) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return first(type) != null;
            }
        }, 10000);
        return first(type);
    }

    private <T> T first(Class<T> type) {
        for (Object event : posted) {
            if (type.isInstance(event)) return type.cast(event);
        }
        return null;
    }

    /** The stand-in's clock at that day (0 today, -1 yesterday) and time. */
    public void at(int dayOffset, final int hour, final int minute) {
        final Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        final long at = c.getTimeInMillis();
        api.clock = new AttendanceApi.Clock() {
            @Override
            public long now() {
                return at;
            }
        };
    }

    /** Acts as that member from now on. */
    public static void as(long uid) {
        TestMain.answers.put("getUid", uid);
    }
}

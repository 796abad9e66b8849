package com.evrerel.ercs.yqx.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.chinamobile.rcsdailer.contacts.App;
import com.cmcc.sso.sdk.util.LogUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/**
 * The start for tests and the start command. RCSApp.onCreate ends the process when the signing
 * certificate's hash differs from its fixed value, which it always does here; that check stays in
 * force, so the run begins behind it: a real RCSApp, attached to Robolectric's application
 * context, is brought to the state that onCreate's passing branch leaves, through RCSApp's own
 * methods in onCreate's order (modules, host, INSTANCE, shared account, preferences, chat client,
 * image loader, then the background task, run here to its end). The host setting then points the
 * program at the IM and HTTP stand-ins on 127.0.0.1; the addresses in the code stay.
 */
public final class RcsStarter {
    public final ImServer im;
    public final EnterpriseHttpServer http;
    public final RCSApp app;

    private RcsStarter(ImServer im, EnterpriseHttpServer http, RCSApp app) {
        this.im = im;
        this.http = http;
        this.app = app;
    }

    /** Starts the two stand-ins on free ports and the program behind the signature check. */
    public static RcsStarter start() throws Exception {
        ImServer im = new ImServer().start(0);
        EnterpriseHttpServer http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort()).start(0);
        http.tasks.im = im;
        http.register.im = im;
        http.frequent.im = im;
        return new RcsStarter(im, http, startApp(http.getHostPort()));
    }

    /** The program's own start, passing branch, with the servers at hostPort. */
    public static RCSApp startApp(String hostPort) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        RCSApp app = new RCSApp();
        call(app, "attachBaseContext", new Class<?>[]{Context.class}, context);
        call(app, "initModule", new Class<?>[0]);
        App.setApp(app);
        call(app, "setPortHost", new Class<?>[0]);
        LCChatConfig.ServerConfig.customPortHost = hostPort;
        RCSApp.INSTANCE = app;
        SharedAccountPrefUtil.init(app);
        Field preferences = RCSApp.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(app, app.getSharedPreferences("eq", Context.MODE_PRIVATE));
        LCClient.getInstance().init(RCSApp.INSTANCE, LCAppOptions.newBuilder().setLogLevel(2).build());
        call(app, "initImageLoader", new Class<?>[0]);
        new RCSApp$2(app).run();
        LogUtil.enableLog();
        return app;
    }

    public void stop() {
        http.stop();
        im.stop();
    }

    /**
     * Runs the services the program started (created once, then each start's command) and destroys
     * the ones it stopped, as the device would; true when there was any.
     */
    @SuppressWarnings("unchecked")
    public static boolean runServices(Application app, Map<Class<?>, ServiceController<? extends Service>> services) {
        boolean busy = false;
        Intent next;
        try {
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                busy = true;
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                ServiceController<? extends Service> s = services.get(cls);
                if (s == null) {
                    services.put(cls, s = Robolectric.buildService(cls, next).create());
                }
                s.withIntent(next).startCommand(0, 1);
            }
            while ((next = shadowOf(app).getNextStoppedService()) != null) {
                ServiceController<? extends Service> s = services.remove(Class.forName(next.getComponent().getClassName()));
                if (s != null) {
                    busy = true;
                    s.destroy();
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return busy;
    }

    private static void call(RCSApp app, String name, Class<?>[] types, Object... args) throws Exception {
        Method m = RCSApp.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        m.invoke(app, args);
    }
}

package com.evrerel.ercs.k9mail_library;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.yqx.app.RcsStarter;
import com.evrerel.ercs.yqx.app.event.main.LoginResponseEvent;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

/**
 * The mail part's program session: the program started by RcsStarter, a user logged in through
 * the LoginManager calls the login screen makes, up to MainTabActivity. It brings up each screen
 * and service the program starts (handing a finished screen's result to the one that asked for
 * it) and lets time pass.
 */
public class MailProgram {
    private final RcsStarter starter;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Map<Activity, Activity> askedBy = new HashMap<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<LoginResponseEvent> logins = new ArrayList<>();
    private final ShadowActivity probe = shadowOf(Robolectric.buildActivity(Activity.class).get());

    public MailProgram() throws Exception {
        starter = RcsStarter.start();
        starter.im.addUser("13800000001", "Alice", "secret1", "Acme");
        EventBus.getDefault().register(this);
        LoginManager.getInstance().getLoginAccessTokenAsync("13800000001", "secret1",
                Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD);
        awaitLogin(0);
        LoginManager.getInstance().getCorporationListAsync();
        awaitLogin(2);
        LoginManager.getInstance().setLogingetCorporation(AccountManager.getInstance().getAccount().getCorporationList().get(0).getCorp_id());
        awaitLogin(3);
        LoginManager.getInstance().initAccountDataAfterLogin(starter.app, false);
        LoginManager.getInstance().startMessageServiceWithUI(starter.app, false);
        EventBus.getDefault().unregister(this);
        awaitScreen(MainTabActivity.class);
    }

    public void onEvent(LoginResponseEvent e) {
        synchronized (logins) {
            logins.add(e);
        }
    }

    private void awaitLogin(final int step) {
        await("login step " + step, () -> {
            synchronized (logins) {
                for (LoginResponseEvent e : logins) {
                    if (e.getRequest_type() == step) {
                        assertTrue("login step " + step + ": " + e.getResponse_msg(), e.getResponse_type() == 0);
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /** Runs the program until the condition holds (at most 20 s). */
    public void await(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                assertTrue("timed out waiting for " + what + ", on top: " + current(), System.currentTimeMillis() < end);
                step();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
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
                s.destroy();
            }
        }
        // every start is kept on both of Robolectric's lists; the one with request codes tells who asked
        ShadowActivity.IntentForResult started;
        while ((started = probe.getNextStartedActivityForResult()) != null) {
            shadowOf(app).getNextStartedActivity();
            Activity top = current();
            Activity opened = open((Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName()), started.intent);
            if (started.requestCode >= 0 && top != null) {
                askedBy.put(opened, top);
            }
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(activities)) {
            Activity a = c.get();
            if (a.isFinishing() && !a.isDestroyed()) {
                Activity from = askedBy.remove(a);
                if (from != null) {
                    shadowOf(from).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                c.pause().stop().destroy();
            }
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        activities.add(c);
        return c.get();
    }

    /** The screen on top. */
    public Activity current() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    public <T extends Activity> T awaitScreen(final Class<T> cls) {
        await(cls.getSimpleName(), () -> cls.isInstance(current()));
        return cls.cast(current());
    }

    /** Taps the row of the messages tab whose preview is the given text (the mail conversation's). */
    public void tapConversation(final String preview) {
        final MainTabActivity main = awaitScreen(MainTabActivity.class);
        final View[] row = {null};
        await("conversation " + preview, () -> {
            RecyclerView list = (RecyclerView) main.findViewById(com.evrerel.ercs.yqx.R.id.list_converstaion);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView content = (TextView) list.getChildAt(i).findViewById(com.evrerel.ercs.yqx.R.id.tv_conv_list_item_content);
                if (preview.equals(content.getText().toString())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    /** Taps the item of the screen's toolbar menu as the user does. */
    public static boolean tapMenu(com.evrerel.ercs.tech.view.activity.BaseActivity a, int itemId) {
        return a.mToolbar.getMenu().performIdentifierAction(itemId, 0);
    }

    public void stop() {
        for (ActivityController<? extends Activity> c : activities) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        for (ServiceController<? extends Service> s : services.values()) {
            s.destroy();
        }
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        starter.stop();
    }
}

/*
 * Drives the whole app inside Robolectric. The constructor starts RcsStarter, registers three
 * accounts on its IM server, and logs the first one in through the login screen, ending on the
 * main tab. next and until are the two waits the rest is built on: both run the main looper's
 * tasks in 100 ms steps and sleep briefly so background threads can answer. next also brings up
 * the services and activities the app has started. Each one is recorded so that stop can tear them
 * down before the connection singletons and the starter are released; each test must call stop.
 */
package com.evrerel.ercs.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RcsStarter;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.contact.activity.ContactDetailActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.ImServer;

/**
 * The common UI's jobs from the program's start: RcsStarter, the stand-ins holding the user and two
 * colleagues of the same corporation, and the login screen (as opened after a logout, without the
 * gesture lock) taking the user's password through to the main tab. Screens and services the
 * program starts are brought up as the device would.
 */
public class LoggedIn {
    /**
     * Gives tests the IM server holding the accounts, whose inbox and group queries they check.
     */
    public final RcsStarter starter;
    /**
     * The logged-in user; colleague is the chat partner and other a third user of the same
     * corporation.
     */
    public final ImServer.Account me;
    public final ImServer.Account colleague;
    public final ImServer.Account other;
    public final MainTabActivity main;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every activity brought up by next, kept so that stop can destroy those still alive.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * One controller per service class, so a second start of the same service reuses that instance
     * instead of creating a new one.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    public LoggedIn() throws Exception {
        starter = RcsStarter.start();
        me = starter.im.addUser("13800000001", "Alice", "secret1", "Acme");
        colleague = starter.im.addUser("13800000002", "Bob", "secret2", "Acme");
        other = starter.im.addUser("13800000003", "Carol", "secret3", "Acme");
        // Opens the login screen the way a logout does; next then builds the screen from the
        // recorded intent.
        LoginActivity.startByLogout(app, me.phone, false);
        Activity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_name)).setText(me.phone);
        ((EditText) login.findViewById(R.id.et_login_psw)).setText(me.password);
        login.findViewById(R.id.btn_login_login).performClick();
        // The click starts the login in the background. next keeps running the looper until the
        // main tab is started, and fails after 30 seconds.
        main = next(MainTabActivity.class);
    }

    /** The chat with the colleague, opened from the colleague's card (the contacts tab's way), its input ready. */
    public MessageActivity2 chatWithColleague() throws Exception {
        // The card is opened from the main tab with the colleague's user id given as a string.
        ContactDetailActivity.showDetailActivity(main, String.valueOf(colleague.userId));
        final ContactDetailActivity card = next(ContactDetailActivity.class);
        // the card reads the colleague on the pool; a tap before it is shown gets the no-user dialog
        until(new Callable<Boolean>() {
            public Boolean call() {
                return colleague.name.equals(((TextView) card.findViewById(R.id.contact_name)).getText().toString());
            }
        });
        card.findViewById(R.id.start_message_btn).performClick();
        MessageActivity2 chat = next(MessageActivity2.class);
        // the screen's setData is done once its plugs are in the input's panel
        final View input = chat.findViewById(R.id.dynamic_send_dsv);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return input.findViewById(com.evrerel.ercs.base.chatinput.R.id.send_plus_image_btn) != null;
            }
        });
        return chat;
    }

    /** Lets the program run until it starts a screen of the class, and brings that screen up. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T next(Class<T> cls) throws Exception {
        // A 30-second wall-clock limit, checked once per round. Each round advances the looper by
        // 100 ms and then sleeps 20 ms.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Running the main looper first lets posted work start the services and activities
            // that are drained below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent service;
            // Drains every service started so far: a class seen before reuses its controller, and
            // each intent gets its own onStartCommand.
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                Class<? extends Service> s = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                if (!services.containsKey(s)) {
                    services.put(s, Robolectric.buildService(s, service).create());
                }
                // Every start is delivered with flags 0 and the same start id, 1.
                services.get(s).withIntent(service).startCommand(0, 1);
            }
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                Class<? extends Activity> a = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
                // setup() takes the activity through create, start and resume and makes it
                // visible, so its views can be found and clicked at once.
                ActivityController<? extends Activity> c = Robolectric.buildActivity(a, started).setup();
                screens.add(c);
                // An activity of another class started before the wanted one is still set up and
                // kept in screens. Any activities started after the wanted one stay queued until
                // the next call.
                if (cls.isInstance(c.get())) {
                    return (T) c.get();
                }
            }
            Thread.sleep(20);
        }
        // Running out of time fails the test, naming the class it waited for.
        throw new AssertionError("no " + cls.getSimpleName() + " started");
    }

    /** Runs the main thread's due work while background answers come in, until the condition holds. */
    public boolean until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        // Unlike next, a timeout here returns false instead of failing, so callers assert on the
        // result where it matters.
        return false;
    }

    public void stop() {
        for (ActivityController<? extends Activity> c : screens) {
            // Screens that are already destroyed are skipped; the rest go through pause, stop and
            // destroy.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        for (ServiceController<? extends Service> s : services.values()) {
            s.destroy();
        }
        // The connection manager and chat storage are released only after screens and services are
        // destroyed, and the starter is stopped last.
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        starter.stop();
    }
}

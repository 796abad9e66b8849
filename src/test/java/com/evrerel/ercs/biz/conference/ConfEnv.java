/*
 * Builds the world the conference tests run in: RcsStarter starts the program, four Acme accounts
 * are added to its ImServer, and the teleconference HTTP handler is pointed at that ImServer.
 * Tests call login, then drive screens and wait with await, which repeatedly runs step. Each step
 * idles the main looper, runs the program's services, and turns every started activity intent into
 * a controller on the back stack kept in activities. Controllers pushed down are kept in stopped,
 * so they are restarted when they come back on top and are not stopped twice. stop tears down
 * screens, services and the connection singletons before the starter.
 */
package com.evrerel.ercs.biz.conference;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.base.selector.R;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.yqx.app.RcsStarter;
import com.evrerel.ercs.yqx.app.event.main.LoginResponseEvent;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.ImServer;

/**
 * The conference part's test session: the program started by RcsStarter with the corporation Acme
 * on the IM stand-in (Boss, its first member and so its administrator, then Alice, Bob and Carol),
 * one of them logged in on the login screen through the LoginManager calls it makes, up to
 * MainTabActivity; the teleconference stand-in pushes through the IM stand-in. It brings up
 * each screen and service the program starts (the one below stops, and starts again when the
 * screens above it have gone) and lets time pass.
 */
public class ConfEnv {
    public final RcsStarter starter;
    public final ImServer im;
    public final ImServer.Account boss, alice, bob, carol;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The back stack in launch order; destroyed controllers stay in the list, so top() and the
     * loops skip them by their state.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * Service controllers keyed by class, filled and driven by RcsStarter.runServices.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Controllers paused and stopped because a screen went above them; being in this set decides
     * whether they need a restart on resurfacing or still need stopping before destroy.
     */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /**
     * LoginResponseEvents collected by onEvent and read by awaitLogin, both under the list's own
     * lock.
     */
    private final List<LoginResponseEvent> logins = new ArrayList<>();

    public ConfEnv() throws Exception {
        starter = RcsStarter.start();
        im = starter.im;
        boss = im.addUser("13800000050", "Boss", "pw", "Acme");
        alice = im.addUser("13800000001", "Alice", "pw", "Acme");
        bob = im.addUser("13800000002", "Bob", "pw", "Acme");
        carol = im.addUser("13800000003", "Carol", "pw", "Acme");
        starter.http.teleconf.im = im;
    }

    /** Logs the account in as the login screen does; returns the main screen once it is up and the contacts are loaded. */
    public MainTabActivity login(ImServer.Account who) {
        LoginActivity.startByStart(app);
        LoginActivity screen = awaitScreen(LoginActivity.class);
        // Registered only for the login steps, so onEvent collects their responses; it is
        // unregistered once the main screen is up.
        EventBus.getDefault().register(this);
        // Each async call is followed by a wait for its response, matched by request type: 0 for
        // the token, 2 for the corporation list, 3 for choosing the corporation.
        LoginManager.getInstance().getLoginAccessTokenAsync(who.phone, who.password, Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD);
        awaitLogin(0);
        LoginManager.getInstance().getCorporationListAsync();
        awaitLogin(2);
        // The account's first corporation is chosen; every account here was added to Acme alone.
        LoginManager.getInstance().setLogingetCorporation(AccountManager.getInstance().getAccount().getCorporationList().get(0).getCorp_id());
        awaitLogin(3);
        // The remaining calls use the login screen as context, and the last one leads to
        // MainTabActivity.
        LoginManager.getInstance().initAccountDataAfterLogin(screen, false);
        LoginManager.getInstance().initGroup();
        LoginManager.getInstance().startMessageServiceWithUI(screen, false);
        MainTabActivity main = awaitScreen(MainTabActivity.class);
        EventBus.getDefault().unregister(this);
        // Carol is the last account added, so her contact row appearing is taken as the contacts
        // having loaded.
        await("the contacts", () -> ContactDaoHelper.getInstance().getContactByNum(carol.phone) != null);
        return main;
    }

    public void onEvent(LoginResponseEvent e) {
        synchronized (logins) {
            logins.add(e);
        }
    }

    /**
     * Done when any collected event has the step's request type; it fails at once if that event's
     * response type is not 0, and a missing event keeps await polling.
     */
    private void awaitLogin(final int step) {
        await("login step " + step, () -> {
            synchronized (logins) {
                for (LoginResponseEvent e : logins) {
                    if (e.getRequest_type() == step) {
                        assertTrue("login step " + step + " failed: " + e.getResponse_msg(), e.getResponse_type() == 0);
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /** Runs the program (main looper, started screens and services) until the condition holds. */
    public void await(String what, Callable<Boolean> condition) {
        // A 30-second wall-clock deadline, checked after each round that leaves the condition
        // false.
        long end = System.currentTimeMillis() + 30000;
        try {
            // one round first: a screen that finished goes before anything else is looked at
            step();
            while (!condition.call()) {
                assertTrue("timed out waiting for " + what + " on " + current() + ", last toast " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
                Thread.sleep(20);
                step();
            }
        } catch (Exception e) {
            // Checked exceptions from the condition or from step are wrapped, so callers need no
            // throws clause; assertion failures are Errors and pass through unchanged.
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }

    /** Lets the program run for the given time. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition checks only the clock, so the program runs in rounds of a 20 ms sleep plus
        // a 50 ms looper idle until the time has passed.
        await(millis + " ms", () -> System.currentTimeMillis() >= end);
    }

    @SuppressWarnings("unchecked")
    private void step() throws Exception {
        // Advances the main looper's clock by 50 ms, running the posted and delayed work due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent next;
        RcsStarter.runServices(app, services);
        // Every activity start since the last round is drained, so several starts within one round
        // stack in order.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // Index of the newest live controller of the started class, or -1 when there is none.
            int alive = -1;
            for (int i = 0; i < activities.size(); i++) {
                if (cls.isInstance(activities.get(i).get()) && !activities.get(i).get().isFinishing()) {
                    alive = i;
                }
            }
            // The screens above it are finished here and destroyed by the loop further down.
            if (alive >= 0 && app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                // a single-task screen already there comes back on top with the new intent
                for (int i = alive + 1; i < activities.size(); i++) {
                    activities.get(i).get().finish();
                }
                activities.get(alive).newIntent(next);
            } else {
                // Otherwise the current top is paused and stopped, and a new controller is built
                // and set up on top of it.
                ActivityController<? extends Activity> below = top();
                if (below != null) {
                    below.pause().stop();
                    stopped.add(below);
                }
                activities.add(Robolectric.buildActivity(cls, next).setup());
            }
        }
        // Finished screens are destroyed; one already in stopped is only removed from the set, so
        // it is not stopped a second time.
        for (ActivityController<? extends Activity> c : activities) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                if (!stopped.remove(c)) {
                    c.pause().stop();
                }
                c.destroy();
            }
        }
        // the screen that comes back on top is started and resumed again
        ActivityController<? extends Activity> top = top();
        // Only a screen in stopped is restarted, so a screen that was just set up is left as it
        // is.
        if (top != null && stopped.remove(top)) {
            top.restart().start().resume();
        }
    }

    /**
     * The newest controller whose activity is neither finishing nor destroyed, or null when none
     * is left.
     */
    private ActivityController<? extends Activity> top() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** The screen on top. */
    public Activity current() {
        ActivityController<? extends Activity> top = top();
        return top == null ? null : top.get();
    }

    /** Waits for the screen of the class to come on top and returns it. */
    public <T extends Activity> T awaitScreen(final Class<T> cls) {
        await(cls.getSimpleName(), () -> cls.isInstance(current()));
        return cls.cast(current());
    }

    /**
     * Waits for the notification posted under the id and taps it: its broadcast goes out (sent
     * from this run's application: Robolectric keeps an earlier test's pending intent of the same
     * request code, action and flags, whose context has gone).
     */
    public void tapNotification(final int id) {
        final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await("notification " + id, () -> shadowOf(nm).getNotification(id) != null);
        app.sendBroadcast(shadowOf(shadowOf(nm).getNotification(id).contentIntent).getSavedIntent());
    }

    /** Waits for a dialog whose message holds the text. */
    public Dialog awaitDialog(final String text) {
        await("dialog " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the latest dialog is checked, and it must be showing with the text somewhere in
            // its decor view.
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The first visible view under root showing exactly or containing the text. */
    public static TextView find(View root, String text) {
        // Invisible or gone subtrees are skipped whole; the search is depth-first, so the first
        // match in child order wins.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text (its nearest clickable holder) as a user would. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no " + text, v != null);
        // Climbs from the text view to its first clickable ancestor, which receives the click.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** In the contact selector: finds each name by the search field, ticks it, and confirms. */
    public void choose(Activity selector, String... names) {
        for (String name : names) {
            ((EditText) selector.findViewById(R.id.contact_list_select_search_input)).setText(name);
            final RecyclerView found = (RecyclerView) selector.findViewById(R.id.search_tree_list);
            await(name + " in the selector", () -> find(laidOut(found), name) != null);
            // Every row holding the name is ticked, so two colleagues sharing a name would both be
            // chosen.
            for (int i = 0; i < found.getChildCount(); i++) {
                if (find(found.getChildAt(i), name) != null) {
                    found.getChildAt(i).findViewById(R.id.select_check).performClick();
                }
            }
        }
        // The title bar's next button confirms once all names are ticked.
        selector.findViewById(R.id.tv_title_bar_next).performClick();
    }

    /** Lays the list out on a phone-sized screen so that its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        // Exactly 1080 by 1920 pixels, so the list creates as many child rows as fit on that
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    public void stop() {
        // The conference state is cleared first, before the screens that show it go.
        TeleConferenceManager.getInstance().clearConference();
        for (ActivityController<? extends Activity> c : activities) {
            if (!c.get().isDestroyed()) {
                // The same rule as in step: a controller already stopped is not stopped again
                // before destroy.
                if (!stopped.contains(c)) {
                    c.pause().stop();
                }
                c.destroy();
            }
        }
        for (ServiceController<? extends Service> s : services.values()) {
            s.destroy();
        }
        // The connection singletons are shut down and their cache released, so the next test's
        // program builds new ones.
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        starter.stop();
    }
}

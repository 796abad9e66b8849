/*
 * Runs the whole program inside Robolectric by hand. step is the single pump: it idles the main
 * looper 50 ms, builds an ActivityController for each started Intent, runs services through
 * RcsStarter.runServices, and destroys finishing screens while passing their results down. until
 * and settle repeat step against a deadline, and login, discoverTab, open and back all end in
 * settle, so callers get whatever screen ends up on top. The activities list is the back stack
 * with the newest last, while covered holds the screens paused and stopped beneath a newer one.
 * stop tears all of this down and then releases the program's singletons and servers.
 */
package com.evrerel.ercs.yqx.discover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Sports;
import com.cmcc.selrilin.proto.outer.SportsServiceGrpc;
import com.evrerel.ercs.biz.contact.sync.ContactSyncHelper;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.RcsStarter;
import com.evrerel.ercs.yqx.app.event.main.LoginResponseEvent;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.main.manager.LoginManager;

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

import de.greenrobot.event.EventBus;
import io.grpc.ManagedChannel;
import io.grpc.okhttp.OkHttpChannelBuilder;
import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/**
 * The discover part's jobs from the program's start: RcsStarter behind the signature check, the
 * member 13800000001 "Alice" of "Acme" on the IM stand-in, logged in with the LoginManager calls
 * the login screen makes (token, corporation list, the last corporation, account data, message
 * service), the main tab the program then opens, and its discover tab. It runs the screens and
 * services the program starts and stops what it finishes, as the device would.
 */
public class DiscoverApp {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "secret1";
    /**
     * starter owns both servers; im and http are kept here so that tests can seed them directly.
     */
    public final RcsStarter starter;
    public final ImServer im;
    public final EnterpriseHttpServer http;
    /**
     * The account created in the constructor. Its corpId and userId are what login selects and
     * what tests pass to the servers.
     */
    public final ImServer.Account alice;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every screen built so far, in start order and including destroyed ones; top() scans it from
     * the end.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * Service controllers keyed by service class. RcsStarter.runServices fills the map, and stop
     * destroys every entry in it.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Login events received while this object is registered on the EventBus; answer looks only at
     * the last one.
     */
    private final List<LoginResponseEvent> answers = new ArrayList<>();
    /** screens covered by another, stopped until they come back on top */
    private final List<ActivityController<? extends Activity>> covered = new ArrayList<>();

    public DiscoverApp() throws Exception {
        // a fresh process has no HTTP client yet: the work circle's address is set when it is made
        HttpEqClient.onDestroy();
        starter = RcsStarter.start();
        im = starter.im;
        http = starter.http;
        // Alice is added to the IM server before any login, with the same phone and password that
        // login sends.
        alice = im.addUser(PHONE, "Alice", PASSWORD, "Acme");
    }

    /**
     * Called by the greenrobot EventBus on the main thread for each LoginResponseEvent, but only
     * while login has this object registered.
     */
    public void onEventMainThread(LoginResponseEvent event) {
        answers.add(event);
    }

    /** Logs Alice in as the login screen does and returns the main tab the program opens. */
    public MainTabActivity login() throws Exception {
        // Each async call is followed by answer, which pumps the program until that request's
        // event is the newest one. Unregistering in finally means a failed step leaves no
        // subscriber behind for the next run.
        EventBus.getDefault().register(this);
        try {
            LoginManager.getInstance().getLoginAccessTokenAsync(PHONE, PASSWORD, Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD);
            answer(LoginResponseEvent.REQUEST_TOKEN);
            LoginManager.getInstance().getCorporationListAsync();
            answer(LoginResponseEvent.REQUEST_CORP_LIST);
            LoginManager.getInstance().setLogingetCorporation(alice.corpId);
            answer(LoginResponseEvent.REQUEST_DEFAULT_CORP);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The last three calls run synchronously once the event-driven steps have succeeded.
        // settle then waits until a MainTabActivity is on top, and anything else found there is an
        // error.
        LoginManager.getInstance().initAccountDataAfterLogin(RCSApp.getInstance(), false);
        LoginManager.getInstance().initGroup();
        LoginManager.getInstance().startMessageServiceWithUI(RCSApp.getInstance(), false);
        Activity main = settle(MainTabActivity.class);
        if (!(main instanceof MainTabActivity)) {
            throw new IllegalStateException("no main tab: " + main);
        }
        return (MainTabActivity) main;
    }

    /**
     * Waits until the newest event carries this request type, then requires its response to be a
     * success. If the wait times out, a different newest event fails with the request number and
     * that event's message.
     */
    private void answer(final int request) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !answers.isEmpty() && answers.get(answers.size() - 1).getRequest_type() == request;
            }
        });
        LoginResponseEvent last = answers.get(answers.size() - 1);
        if (last.getRequest_type() != request || last.getResponse_type() != LoginResponseEvent.LOGIN_REPONSE_SUCCESS) {
            throw new IllegalStateException("login step " + request + " failed: " + last.getResponse_msg());
        }
    }

    /** Logs in and taps the main tab's discover tab. */
    public MainTabActivity discoverTab() throws Exception {
        MainTabActivity main = login();
        main.findViewById(R.id.discover_tab_layout).performClick();
        settle(null);
        return main;
    }

    /** Adds an app the corporation offers in the zone ("individualApp" or "corporationApp"), built in (app_type 0). */
    public void offer(String zone, long id, String appName, String title) {
        // The boolean is true only for the exact string "corporationApp"; any other zone counts as
        // individual.
        http.apps.add(alice.corpId, zone.equals("corporationApp"), id, appName, title);
    }

    /** A colleague's phone votes for Alice in today's ranking. */
    public void vote(ImServer.Account from, Sports.EVoteType type) {
        // Opens a separate plaintext gRPC channel to the IM server's port, the way another phone
        // would, and always shuts it down. Any non-zero return value aborts the test with the
        // server's ret.
        ManagedChannel phone = OkHttpChannelBuilder.forAddress("127.0.0.1", im.getPort()).usePlaintext(true).build();
        try {
            Sports.VoteResponse r = SportsServiceGrpc.newBlockingStub(phone).vote(Sports.VoteRequest.newBuilder().setCorpId(from.corpId)
                    .setUserId(from.userId).setVotedUserId(alice.userId).setType(type).build());
            if (r.getRetValue() != 0) {
                throw new IllegalStateException("vote refused: " + r.getRet());
            }
        } finally {
            phone.shutdownNow();
        }
    }

    /** Logs in, taps the discover tab's plug-in shown as label and returns the screen it opens. */
    public <T extends Activity> T open(String label, Class<T> screen) throws Exception {
        // Only the children the grid has laid out are searched, by the exact text of name_tv; a
        // match is clicked on its main_rl view.
        RecyclerView grid = (RecyclerView) discoverTab().findViewById(R.id.displug_rv);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = (TextView) grid.getChildAt(i).findViewById(R.id.name_tv);
            if (name != null && name.getText().toString().equals(label)) {
                grid.getChildAt(i).findViewById(R.id.main_rl).performClick();
                // The opened screen is checked against the requested class, so a plug-in that
                // opens something else fails here rather than in a later cast.
                Activity a = settle(screen);
                if (!screen.isInstance(a)) {
                    throw new IllegalStateException(label + " opened " + a);
                }
                return screen.cast(a);
            }
        }
        throw new IllegalStateException("no plug-in " + label);
    }

    /** Runs the program until the condition holds; false if it never did in 10 s. */
    public boolean until(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each step, so a condition that is already true returns
        // at once without pumping. Otherwise the loop steps and sleeps 10 ms until the deadline
        // passes.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step();
            Thread.sleep(10);
        }
        return true;
    }

    /** Runs the program until the screen on top is of the class (any, for null) and all is quiet. */
    public Activity settle(Class<? extends Activity> until) {
        // quiet counts consecutive steps that did nothing. The loop stops only after five quiet
        // steps in a row with a matching screen on top, so a step that starts a screen resets the
        // count to 0. If the 30000 ms deadline passes, it returns whatever is on top, which is why
        // callers check the class.
        long end = System.currentTimeMillis() + 30000;
        int quiet = 0;
        while (System.currentTimeMillis() < end) {
            quiet = step() ? 0 : quiet + 1;
            Activity top = current();
            if (quiet >= 5 && (until == null || until.isInstance(top))) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return current();
    }

    @SuppressWarnings("unchecked")
    private boolean step() {
        boolean busy = false;
        // Runs the main looper's posted and delayed work for 50 ms of simulated time, before
        // handling whatever that work started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent next;
        // Each started Intent with a loadable class becomes the new top screen. The old top is
        // paused and stopped first unless it is already covered. Intents without a component or
        // class are drained and dropped, yet still count as busy.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            busy = true;
            Class<? extends Activity> cls = (Class<? extends Activity>) classOf(next);
            if (cls != null) {
                ActivityController<? extends Activity> top = top();
                if (top != null && !covered.contains(top)) {
                    top.pause().stop();
                    covered.add(top);
                }
                activities.add(Robolectric.buildActivity(cls, next).setup());
            }
        }
        // Service work counts as busy, so settle keeps waiting while services are still starting
        // or stopping.
        busy |= RcsStarter.runServices(app, services);
        for (ActivityController<? extends Activity> c : new ArrayList<>(activities)) {
            Activity a = c.get();
            // A finishing screen that is not yet destroyed is handled once. It is paused and
            // stopped only if it was still running, since covered screens were stopped already,
            // and the isDestroyed check skips it on later steps.
            if (a.isFinishing() && !a.isDestroyed()) {
                busy = true;
                if (!covered.remove(c)) {
                    c.pause().stop();
                }
                c.destroy();
                // a result goes back to the screen below when that screen asked for one
                ActivityController<? extends Activity> below = top();
                if (below != null && shadowOf(a).getResultIntent() != null) {
                    try {
                        shadowOf(below.get()).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    } catch (RuntimeException notAsked) {
                        // started without asking for a result
                    }
                }
            }
        }
        // Once the finishing screens are gone, a covered screen that is now on top is restarted
        // and resumed, as when the user returns to it. Removing it from covered makes this happen
        // only once.
        ActivityController<? extends Activity> top = top();
        if (top != null && covered.remove(top)) {
            busy = true;
            top.restart().resume();
        }
        return busy;
    }

    /**
     * Returns null for an Intent without a component or for a class that cannot be loaded; step
     * then skips that Intent.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The screen on top: the newest one still alive. */
    public Activity current() {
        ActivityController<? extends Activity> top = top();
        return top == null ? null : top.get();
    }

    /**
     * The newest controller whose activity is neither finishing nor destroyed, or null when every
     * screen is gone.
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

    /** Goes back from the screen on top, as the back key does, and runs what follows. */
    public Activity back() {
        // The back key's handler runs on the top screen, and settle lets step destroy that screen
        // if it finishes and resume the one below.
        current().onBackPressed();
        return settle(null);
    }

    /**
     * Reads a static ThreadPoolExecutor field of owner by reflection. The pool counts as idle when
     * no task is running and its queue is empty.
     */
    private static boolean idle(Class<?> owner, String pool) throws Exception {
        java.lang.reflect.Field f = owner.getDeclaredField(pool);
        f.setAccessible(true);
        java.util.concurrent.ThreadPoolExecutor p = (java.util.concurrent.ThreadPoolExecutor) f.get(null);
        return p.getActiveCount() == 0 && p.getQueue().isEmpty();
    }

    /** Ends the run: screens, services, the session, the servers. */
    public void stop() throws Exception {
        try {
            settle(null);
            // what the run left on the program's thread pools finishes first: a task that finds
            // the session gone would log in again on the next run's channel
            until(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return idle(com.evrerel.ercs.tech.log.ThreadUtil.class, "sPool")
                            && idle(com.evrerel.ercs.k9mail_library.mail.helper.Utility.class, "POOL");
                }
            });
            // Screens are destroyed newest first. Covered ones skip pause and stop, since they
            // were stopped when they were covered.
            for (int i = activities.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = activities.get(i);
                if (!c.get().isDestroyed()) {
                    if (!covered.contains(c)) {
                        c.pause().stop();
                    }
                    c.destroy();
                }
            }
            for (ServiceController<? extends Service> s : services.values()) {
                s.destroy();
            }
        } finally {
            // the session and servers go even when a screen failed
            HttpEqClient.cancelAll();
            HttpEqClient.onDestroy();
            ContactSyncHelper.getInstance().clear();
            LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
            LCSingletonFactory.releaseCache();
            LCChatConfig.LCChatGlobalStorage.getInstance().destory();
            // Clearing the account and then stopping the servers last leaves no logged-in state or
            // open port for the next DiscoverApp.
            AccountManager.getInstance().setAccount(null);
            starter.stop();
        }
    }
}

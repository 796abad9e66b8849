/*
 * Runs the whole program under Robolectric by hand, since Robolectric starts no activity or
 * service by itself. step() takes each started intent from the shadows and builds its screen or
 * service. It hands a finishing screen's result to the screen that asked for it, and destroys
 * services that stopped themselves. waitFor alternates step() with a condition check; await, tap,
 * find and texts build on it. The constructor seeds ImServer from RcsStarter with three users, a
 * top department 100 and its sub-department dept, and their posts. stop() must run after each test
 * to wind down the sync, screens, services and the singletons that outlive a test.
 */
package com.evrerel.ercs.yqx.contact;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.biz.contact.sync.ContactSyncHelper;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.yqx.app.RcsStarter;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.main.activity.GestureLockActivity;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ImServer;

/**
 * The contacts part's login: the program started by RcsStarter against the stand-ins, a directory
 * seeded on the IM stand-in (a company, a department, the user and two colleagues), a login on
 * the login screen, and a loop that brings up each screen and service the
 * program starts, until the main tab is on top with the directory synced.
 */
public class ContactsApp {
    public final RcsStarter starter;
    public final ImServer im;
    /**
     * me logs in. wu holds a post in dept, and zheng holds one directly in the top department 100.
     */
    public final ImServer.Account me, wu, zheng;
    /**
     * Id of the sub-department. Its parent is 100, whose parent is 0.
     */
    public final long dept = 101;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every screen brought up, in start order; top() is the newest one that is not finishing or
     * destroyed.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Keyed by service class, so a second start of a running service reaches the same instance
     * instead of building a new one.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /** The screen that asked for each result (keyed by the started screen's controller or the outside intent). */
    private final Map<Object, Activity> callers = new HashMap<>();

    /**
     * ContactSyncHelper is a singleton that survives between tests, so a sync left running must
     * end and its state must be cleared before a new program starts.
     */
    public ContactsApp() throws Exception {
        // A sync an earlier test left running ends (against its stopped server) before this one starts.
        waitFor(() -> !syncing());
        ContactSyncHelper.getInstance().clear();
        starter = RcsStarter.start();
        im = starter.im;
        me = im.addUser("13800000001", "周一", "pw1", "测试公司");
        wu = im.addUser("13800000002", "吴二", "pw2", "测试公司");
        zheng = im.addUser("13800000003", "郑三", "pw3", "测试公司");
        // Arguments are corp, id, parent, name and a flag. Because zheng's post is in 100, the top
        // department lists zheng beside the sub-department.
        im.putDept(me.corpId, 100, 0, "测试公司", true);
        im.putDept(me.corpId, dept, 100, "研发部", true);
        im.putPost(me.userId, dept, "工程师");
        im.putPost(wu.userId, dept, "经理");
        im.putPost(zheng.userId, 100, "总监");
    }

    /** Logs in on the login screen and returns the main tab once the directory is in the database. */
    public MainTabActivity login() throws Exception {
        // Started from the Application rather than a screen, so step() finds it through the
        // application's started activities (the branch where caller is null).
        LoginActivity.startByStart(app);
        Activity login = await(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_name)).setText(me.phone);
        ((EditText) login.findViewById(R.id.et_login_psw)).setText(me.password);
        login.findViewById(R.id.btn_login_login).performClick();
        // Login leads to the gesture lock screen; skipping it lets the program go on to the main
        // tab.
        await(GestureLockActivity.class).findViewById(R.id.tv_gesture_skip).performClick();
        final ContactSyncHelper sync = ContactSyncHelper.getInstance();
        // The main tab on top is not enough. The sync helper must also report neither a pending
        // nor a full sync, so the directory is already in the database when tests read it.
        waitFor(() -> top() instanceof MainTabActivity && !sync.isNeedSync() && !sync.isFullSync());
        return (MainTabActivity) top();
    }

    /** Logs in and opens the main tab's contacts tab. */
    public MainTabActivity contactsTab() throws Exception {
        MainTabActivity main = login();
        main.findViewById(R.id.contact_tab_layout).performClick();
        // Runs the work the tab switch posted.
        step();
        return main;
    }

    /** Lets the program run (main thread, started screens and services) until done holds, at most 20 s. */
    public void waitFor(Callable<Boolean> done) throws Exception {
        // Each round idles the main looper by 100 ms of simulated time and sleeps 20 ms of real
        // time, which gives background threads real time to finish.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            step();
            if (done.call()) {
                // One more step after the condition holds lets work triggered by the same change
                // (such as a screen just started) come up before the caller goes on.
                step();
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; on top: " + top() + (top() == null ? "" : texts(top().getWindow().getDecorView())));
            }
            Thread.sleep(20);
        }
    }

    /** Runs what is due on the main thread and brings up what was started. */
    @SuppressWarnings("unchecked")
    public void step() throws Exception {
        // Advances the main looper's clock by 100 ms, running every task due in that window,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next;
        while (true) {
            Activity caller = top();
            // Activity.startActivity goes through startActivityForResult with request code -1, so
            // plain starts appear here too. The requestCode check below keeps callers only for
            // real result requests. The loop repeats because each new screen becomes top and may
            // start another at once.
            ShadowActivity.IntentForResult r = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
            // The application's own starts are read only when no screen is open; otherwise a
            // screen's start is read from that screen.
            next = r != null ? r.intent : caller == null ? shadowOf(app).getNextStartedActivity() : null;
            if (next == null) {
                break;
            }
            // An intent with no component targets another program (dialer, SMS, camera). It is
            // recorded with its caller for answer() and nothing is built.
            if (next.getComponent() == null) {
                outside.add(next);
                callers.put(next, caller);
                continue;
            }
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // setup() drives the screen through create, start, resume and making it visible, as a
            // real start would.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
            screens.add(c);
            if (r != null && r.requestCode >= 0) {
                callers.put(c, caller);
            }
        }
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            // A running service takes the next start itself, as on the device.
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
            ServiceController<? extends Service> s = services.get(cls);
            if (s == null) {
                services.put(cls, s = Robolectric.buildService(cls, next).create());
            }
            // Each start is delivered as a start command with flags 0 and start id 1.
            s.withIntent(next).startCommand(0, 1);
        }
        // The loop iterates over a copy because entries are removed inside it.
        for (ServiceController<? extends Service> s : new ArrayList<>(services.values())) {
            if (shadowOf(s.get()).isStoppedBySelf()) {
                services.remove(s.get().getClass()).destroy();
            }
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
            // A screen finishing but not yet destroyed is destroyed once. Its result then goes to
            // the screen that asked for it. The isDestroyed check keeps a later step from
            // delivering it twice.
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
                Activity caller = callers.remove(c);
                if (caller != null) {
                    shadowOf(caller).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
            }
        }
    }

    /** Answers an intent started for another program (the camera) as that program would. */
    public void answer(Intent outsideIntent, int resultCode, Intent data) throws Exception {
        // The key is the same Intent object that step() put in outside, so callers must pass an
        // element of that list.
        shadowOf(callers.remove(outsideIntent)).receiveResult(outsideIntent, resultCode, data);
        step();
    }

    /** The screen on top. */
    public Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity a = screens.get(i).get();
            // Finishing screens are skipped, so calling finish() makes the screen below top at
            // once, before step() destroys it.
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** How many screens of the class the program has brought up so far. */
    public int opened(Class<? extends Activity> screen) {
        int n = 0;
        for (ActivityController<? extends Activity> c : screens) {
            // Counts finished screens too, so the result only grows over a run.
            n += screen.isInstance(c.get()) ? 1 : 0;
        }
        return n;
    }

    /** Lets the program run until a screen of the class is on top, and returns it. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T await(Class<T> screen) throws Exception {
        waitFor(() -> screen.isInstance(top()));
        return (T) top();
    }

    /** The texts the view shows, in order (for failure messages). */
    public static String texts(View v) {
        // A view that is not visible contributes nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each TextView with text adds a space and its quoted text, so a layout showing A then B
        // yields ` "A" "B"`.
        StringBuilder sb = new StringBuilder(v instanceof TextView && ((TextView) v).length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The view showing the text (the first one, depth first), or null. */
    public static TextView find(View v, String text) {
        // Matches only the whole text of a shown view. A parent is checked before its children,
        // and earlier children before later ones.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the text on the screen on top (or its open dialog) as a user would: the nearest view around it that takes taps. */
    public void tap(String text) throws Exception {
        step();
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog is searched first, but only while it is still showing; otherwise the
        // top screen is searched.
        View v = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
        if (v == null) {
            v = find(top().getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + top());
        }
        // Walks up to the first ancestor with a click listener. Reaching a direct child of an
        // AdapterView performs that list's item click instead, since list rows take taps through
        // the list.
        while (!v.hasOnClickListeners()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                step();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        step();
    }

    /** The intents started for other programs (dialer, SMS app), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    /** Whether a contact sync is under way (ContactSyncHelper's own flag). */
    private static boolean syncing() throws Exception {
        // Reads ContactSyncHelper's private isSyncing field by reflection, so the field name here
        // must match the class.
        Field f = ContactSyncHelper.class.getDeclaredField("isSyncing");
        f.setAccessible(true);
        return f.getBoolean(ContactSyncHelper.getInstance());
    }

    /**
     * The sync must end first, while the servers still answer. Screens and services are then
     * destroyed, the singletons cleared so the next test starts fresh, and RcsStarter's servers
     * stopped last.
     */
    public void stop() {
        try {
            waitFor(() -> !syncing());
        } catch (Exception e) {
            // Checked exceptions are wrapped because tearDown methods that call this declare none.
            throw new IllegalStateException(e);
        }
        for (ActivityController<? extends Activity> c : screens) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        for (ServiceController<? extends Service> s : services.values()) {
            s.destroy();
        }
        ContactSyncHelper.getInstance().clear();
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        starter.stop();
    }
}

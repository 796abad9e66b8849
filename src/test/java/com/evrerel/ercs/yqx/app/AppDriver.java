package com.evrerel.ercs.yqx.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/**
 * Runs the program the way the device would, under Robolectric: the IM and HTTP stand-ins on
 * 127.0.0.1 with the server setting pointing at them, RCSApp brought up by RcsStarter, and a loop
 * that lets time pass, brings up each activity and service the program starts, and stops the
 * ones it finishes. The screen on top is what the user sees.
 */
public class AppDriver {
    public final ImServer im;
    public final EnterpriseHttpServer http;
    private final RcsStarter starter;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /** Screens in the background (stopped) under the one on top. */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    /** Screens started for a result, and the screen that asked for it. */
    private final Map<ActivityController<? extends Activity>, Activity> askers = new HashMap<>();
    private int toasts;
    private final List<String> log = new ArrayList<>();

    public AppDriver() throws Exception {
        starter = RcsStarter.start();
        im = starter.im;
        http = starter.http;
    }

    public void stop() {
        for (ActivityController<? extends Activity> c : activities) {
            if (!c.get().isDestroyed()) {
                if (stopped.contains(c)) {
                    c.destroy();
                } else {
                    c.pause().stop().destroy();
                }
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

    /** Opens the launcher screen as the system does. */
    public <T extends Activity> T launch(Class<T> cls) {
        Intent intent = new Intent(app, cls).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        activities.add(c);
        return c.get();
    }

    /**
     * Lets the program run until the screen on top is of the given class (or any, for null) and
     * nothing happened for a moment, at most maxMillis. Delayed tasks come due as the clock moves.
     */
    public Activity settle(Class<? extends Activity> until, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        long quiet = 0;
        while (System.currentTimeMillis() < end) {
            boolean busy = step();
            Activity top = current();
            boolean there = until == null || (top != null && until.isInstance(top));
            quiet = busy ? 0 : quiet + 1;
            if (there && quiet >= 5) {
                return top;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return current();
    }

    /**
     * From the first start: the guide, the login form with the phone and password, the gesture
     * lock skipped, and the main tab's side menu opened once the account's own card is in.
     */
    public Activity loginToMenu(String phone, String password) {
        launch(com.evrerel.ercs.yqx.main.activity.SplashActivity.class);
        Activity a = settle(com.evrerel.ercs.yqx.main.activity.YinDaoActivity.class, 10000);
        swipeToLastPage(a, com.evrerel.ercs.yqx.R.id.vp_yindao);
        settle(null, 1000);
        tap(a, com.evrerel.ercs.yqx.R.id.btn_yindao_start);
        a = settle(com.evrerel.ercs.yqx.main.activity.LoginActivity.class, 10000);
        type(a, com.evrerel.ercs.yqx.R.id.et_login_name, phone);
        type(a, com.evrerel.ercs.yqx.R.id.et_login_psw, password);
        tap(a, com.evrerel.ercs.yqx.R.id.btn_login_login);
        tap(settle(com.evrerel.ercs.yqx.main.activity.GestureLockActivity.class, 20000), com.evrerel.ercs.yqx.R.id.tv_gesture_skip);
        Activity main = settle(com.evrerel.ercs.yqx.main.activity.MainTabActivity.class, 20000);
        // The first contact load (behind its own screen) brings the account's own card.
        if (!settleUntil(() -> com.evrerel.ercs.yqx.main.manager.AccountManager.getInstance().getAccount().getContact() != null
                && current() instanceof com.evrerel.ercs.yqx.main.activity.MainTabActivity, 20000)) {
            throw new AssertionError("no main tab with the account's card: " + current());
        }
        tapNavigation(main, com.evrerel.ercs.yqx.R.id.toolbar);
        settle(null, 1000);
        return main;
    }

    /** Lets the program run until the condition holds (at most maxMillis); whether it holds. */
    public boolean settleUntil(java.util.function.BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** One round: runs what is due on the main thread, starts and stops what was asked for. */
    @SuppressWarnings("unchecked")
    private boolean step() {
        boolean busy = false;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofMillis(100));
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            busy = true;
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // The screen below goes to the background, as on a device: paused before the new
                // one comes up, stopped after.
                ActivityController<? extends Activity> below = top();
                if (below != null) {
                    below.pause();
                }
                // Started for a result: the asker gets it when this one finishes.
                ShadowActivity.IntentForResult asked = below == null ? null : shadowOf(below.get()).peekNextStartedActivityForResult();
                boolean forResult = asked != null && asked.intent.filterEquals(next);
                if (forResult) {
                    shadowOf(below.get()).getNextStartedActivityForResult();
                }
                activities.add(Robolectric.buildActivity(cls, next).setup());
                if (forResult) {
                    askers.put(activities.get(activities.size() - 1), below.get());
                }
                if (below != null && !below.get().isFinishing()) {
                    below.stop();
                    stopped.add(below);
                }
                log("screen " + cls.getSimpleName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        busy |= RcsStarter.runServices(app, services);
        for (ActivityController<? extends Activity> c : new ArrayList<>(activities)) {
            Activity a = c.get();
            if (a.isFinishing() && !a.isDestroyed()) {
                busy = true;
                if (stopped.remove(c)) {
                    c.destroy();
                } else {
                    c.pause().stop().destroy();
                }
                Activity asker = askers.remove(c);
                if (asker != null && !asker.isDestroyed()) {
                    shadowOf(asker).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                // The screen that comes back to the top is shown again.
                ActivityController<? extends Activity> back = top();
                if (back != null && stopped.remove(back)) {
                    back.restart().resume();
                }
            }
        }
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            log("toast " + ShadowToast.getTextOfLatestToast());
            busy = true;
        }
        return busy;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The screen on top: the newest one still alive. */
    public Activity current() {
        ActivityController<? extends Activity> c = top();
        return c == null ? null : c.get();
    }

    private ActivityController<? extends Activity> top() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** Toasts and screens in the order they came, each once. */
    public List<String> takeLog() {
        List<String> out = new ArrayList<>(log);
        log.clear();
        return out;
    }

    private void log(String s) {
        log.add(s);
    }

    public String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view under the group that shows the text, or null. */
    public static View childWithText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = childWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text the view shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into the field and taps the view, as a user would. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the toolbar's navigation button (the main tab's menu, a screen's back). */
    public static boolean tapNavigation(Activity a, int toolbarId) {
        ViewGroup bar = (ViewGroup) a.findViewById(toolbarId);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                return bar.getChildAt(i).performClick();
            }
        }
        return false;
    }

    /** Taps a button of the dialog on top. */
    public static boolean tapDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d == null || !d.isShowing() ? null : d.findViewById(id);
        return v != null && v.performClick();
    }

    /** Swipes the pager through to its last page. */
    public static void swipeToLastPage(Activity a, int id) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(id);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
    }

    /** Taps the view as a user would: a hidden or disabled one takes no tap (false). */
    public static boolean tap(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) {
            throw new IllegalStateException("no view " + a.getResources().getResourceEntryName(id) + " on " + a.getClass().getSimpleName());
        }
        if (!v.isShown() || !v.isEnabled()) {
            return false;
        }
        return v.performClick();
    }

    /** The screen's class and the texts it shows (visible views only), and an open dialog's. */
    public static String describe(Activity a) {
        StringBuilder sb = new StringBuilder("[" + a.getClass().getSimpleName() + "]");
        texts(a.getWindow().getDecorView(), sb);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            sb.append(" | dialog:");
            texts(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // As shown: a password field shows its mask, not its text.
            CharSequence t = tv.getTransformationMethod() == null ? tv.getText()
                    : tv.getTransformationMethod().getTransformation(tv.getText(), tv).toString();
            CharSequence h = tv.getHint();
            if (t != null && t.length() > 0) {
                sb.append(" \"").append(t).append('"');
            } else if (h != null && h.length() > 0) {
                sb.append(" (").append(h).append(')');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb);
            }
        }
    }
}

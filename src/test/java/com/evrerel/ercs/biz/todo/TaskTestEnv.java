/*
 * Extends LoggedIn into a ready environment for task tests. The constructor waits until contact
 * sync has stored all three accounts. tasks and addMenu drive the main tab's add popup through
 * reflection, and tapNotice sends a shown notification's intent back into the running main tab. as
 * and reply make requests a colleague's client would make, through send, which blocks until a
 * status code arrives. stop first cancels TaskMgr's timers and drains its pool, then runs
 * LoggedIn's stop. It then clears sync and task state and nulls the singleton fields, so the next
 * test gets new managers.
 */
package com.evrerel.ercs.biz.todo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import com.evrerel.ercs.base.LoggedIn;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.sync.ContactSyncHelper;
import com.evrerel.ercs.biz.todo.activity.TaskActivity;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.biz.todo.manager.TaskNotificationManager;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/**
 * The task part's jobs from the program's start: LoggedIn (Alice at the main tab; Bob and Carol of
 * her corporation on the IM stand-in), once the contact sync has brought the colleagues in, with
 * the task paths of the HTTP stand-in, which tells the members of changes through the IM stand-in.
 */
public class TaskTestEnv extends LoggedIn {
    /**
     * The starter's HTTP server, kept so tests can read the tasks it stored.
     */
    public final EnterpriseHttpServer http;
    /**
     * The logged-in account's corporation id, put into the task update URL.
     */
    public final long corp;

    public TaskTestEnv() throws Exception {
        http = starter.http;
        corp = me.corpId;
        // Polls until contacts for other, colleague and me are all in the local database; the task
        // screens look these people up.
        until(new Callable<Boolean>() {
            public Boolean call() {
                return ContactDaoHelper.getInstance().getDataById(other.userId) != null
                        && ContactDaoHelper.getInstance().getDataById(colleague.userId) != null
                        && ContactDaoHelper.getInstance().getDataById(me.userId) != null;
            }
        });
    }

    /** The to-do list as the main tab's add menu opens it. */
    public TaskActivity tasks() throws Exception {
        // The button id comes from the yqx module's R, since the menu belongs to the main tab.
        addMenu(com.evrerel.ercs.yqx.R.id.btn_create_todo);
        // next returns the activity that the tap started.
        return next(TaskActivity.class);
    }

    /** Taps the item of the main tab's add menu. */
    public void addMenu(int item) throws Exception {
        // Opening action_add shows the popup held in MainTabActivity's private generalPopUpWindow
        // field. The item is then found in that popup's content view and clicked.
        shadowOf(main).clickMenuItem(R.id.action_add);
        Field popup = MainTabActivity.class.getDeclaredField("generalPopUpWindow");
        popup.setAccessible(true);
        ((PopupWindow) popup.get(main)).getContentView().findViewById(item).performClick();
    }

    /** The main tab's controller (LoggedIn keeps the screens it brought up). */
    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> mainScreen() throws Exception {
        // Reads LoggedIn's private screens list and returns the controller whose activity is main;
        // it throws if there is none.
        Field f = LoggedIn.class.getDeclaredField("screens");
        f.setAccessible(true);
        for (ActivityController<? extends Activity> c : (List<ActivityController<? extends Activity>>) f.get(this)) {
            if (c.get() == main) {
                return c;
            }
        }
        throw new IllegalStateException("no main tab");
    }

    /** The user comes back to the main tab from elsewhere: it stops, then starts and resumes again. */
    public void backToMain() throws Exception {
        // Follows the lifecycle order, pause then stop, then restart then resume, so the main
        // tab's onRestart/onStart/onResume code runs again.
        mainScreen().pause().stop();
        mainScreen().restart().resume();
    }

    /**
     * Taps the notice shown under the title: its broadcast goes out (from this run's application),
     * and the main tab, running already (singleTask), takes the intent that starts it.
     */
    public void tapNotice(final String title) throws Exception {
        // Broadcasts the saved intent of every shown notification whose title matches. If none
        // matches, nothing starts, started[0] stays null and the check below throws.
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notice : shadowOf(nm).getAllNotifications()) {
            // String.valueOf turns a null title into "null" rather than failing.
            if (title.equals(String.valueOf(shadowOf(notice).getContentTitle()))) {
                app.sendBroadcast(shadowOf(notice.contentIntent).getSavedIntent());
            }
        }
        // A one-slot array so the anonymous Callable can write the result.
        final Intent[] started = {null};
        until(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll takes the next started activity off the queue, so the intent checked
                // below is the first one started after the broadcast.
                return (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
            }
        });
        if (started[0] == null || !MainTabActivity.class.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("the notice started " + started[0]);
        }
        // Delivers the intent to the existing main tab as a new intent, as a singleTask activity
        // already running receives it.
        mainScreen().newIntent(started[0]);
    }

    @Override
    public void stop() {
        try {
            // the manager's pending pulls are called off and its pool's work ends first
            for (Field f : TaskMgr.class.getDeclaredFields()) {
                f.setAccessible(true);
                if (f.getType() == Timer.class && f.get(TaskMgr.getInstance()) != null) {
                    ((Timer) f.get(TaskMgr.getInstance())).cancel();
                } else if (f.getType() == ExecutorService.class) {
                    final ThreadPoolExecutor pool = (ThreadPoolExecutor) f.get(null);
                    until(new Callable<Boolean>() {
                        public Boolean call() {
                            return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
                        }
                    });
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The servers stop only after the task work above has settled.
        super.stop();
        // a sync still under way when the servers stop would hold off every later one
        ContactSyncHelper.getInstance().clear();
        // Clears TaskMgr's state before its instance field is nulled below.
        TaskMgr.getInstance().clear();
        try {
            // For each class, every field of the class's own type is set to null with a null
            // target, so the next getInstance builds a new manager.
            for (Class<?> c : new Class<?>[]{TaskMgr.class, TaskNotificationManager.class}) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() == c) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a colleague's client sends: an update (key, value) or, with no key, a delete of the task; the status code. */
    public String as(ImServer.Account who, long taskId, String key, String value) throws Exception {
        // user_id names the member who acts.
        RequestParams p = new RequestParams();
        p.add("user_id", String.valueOf(who.userId));
        // A null key means delete. Otherwise the one key/value pair is sent as a PUT to the update
        // URL, which also carries the corporation id.
        if (key == null) {
            return send("DELETE", HttpEqClient.Task.getTaskDeleteUrl(taskId), p);
        }
        p.add(key, value);
        return send("PUT", HttpEqClient.Task.getTaskUpdateUrl(taskId, corp), p);
    }

    /** A colleague's reply to the task, as the colleague's client posts it; the status code. */
    public String reply(ImServer.Account who, long taskId, String text) throws Exception {
        RequestParams p = new RequestParams();
        p.add("user_id", String.valueOf(who.userId));
        p.add("content", text);
        p.add("content_type", "text");
        // nanoTime gives each reply a distinct packet id.
        p.add("packet_id", String.valueOf(System.nanoTime()));
        return send("POST", HttpEqClient.Task.getDynamicUrl(taskId), p);
    }

    /**
     * Records the status code as text from either callback, so failures also return, and blocks
     * until one arrives.
     */
    private String send(String method, String url, RequestParams p) throws Exception {
        final String[] result = {null};
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                result[0] = String.valueOf(statusCode);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                result[0] = String.valueOf(statusCode);
            }
        };
        // Any method other than DELETE or PUT is sent as a POST.
        if (method.equals("DELETE")) {
            HttpEqClient.delete(url, p, handler);
        } else if (method.equals("PUT")) {
            HttpEqClient.put(url, p, handler);
        } else {
            HttpEqClient.post(url, p, handler);
        }
        until(new Callable<Boolean>() {
            public Boolean call() {
                return result[0] != null;
            }
        });
        return result[0];
    }
}

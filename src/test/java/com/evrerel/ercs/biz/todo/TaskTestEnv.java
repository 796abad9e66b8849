package com.evrerel.ercs.biz.todo;

import android.app.Application;
import android.content.Context;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.mediator.base.module.ITask;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.evrerel.ercs.biz.todo.manager.TaskNotificationManager;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.yqx.app.RcsStarter;
import com.evrerel.ercs.yqx.discover.DiscoverTestEnv;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import standin.server.EnterpriseHttpServer;

/**
 * What the task screens and manager need around them in a test: the program started behind the
 * signature check (RcsStarter) against the HTTP stand-in, with the main module answering for
 * member 42 of corporation 7 (notices on), the account's folders and database with the
 * colleagues as contacts.
 */
public class TaskTestEnv {
    public static final long CORP = 7L;
    public static final long ME = 42L;
    public static final long BOB = 43L;
    public final EnterpriseHttpServer http;
    public final TestDb db;

    public TaskTestEnv() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        LCGrpcClient.getInstance().init(app, LCAppOptions.newBuilder().build());
        http = DiscoverTestEnv.startHttp();
        RcsStarter.startApp(http.getHostPort());
        MediatorHelper.registerModule(IMain.class, (IMain) Proxy.newProxyInstance(IMain.class.getClassLoader(), new Class<?>[]{IMain.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getApplication": return app;
                        case "getPerfer": return app.getSharedPreferences("eq", Context.MODE_PRIVATE);
                        case "getUid": return ME;
                        case "getCid": return CORP;
                        case "getNotifyReceive":
                        case "getNotifyShowDetail": return true;
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                }));
        FileUtil.initApplicationFile();
        FileUtil.initAccountFile("13800000001");
        db = new TestDb("task.db");
        for (Object[] c : new Object[][]{{ME, "Alice"}, {BOB, "Bob"}, {44L, "Carol"}}) {
            Contact contact = new Contact();
            contact.setUid((Long) c[0]);
            contact.setName((String) c[1]);
            contact.setIsCAdmin(false);
            db.session.getContactDao().insertOrReplace(contact);
        }
    }

    public void close() throws Exception {
        close(true);
    }

    /** releaseDb false leaves the database to the mail server rule, which releases it after. */
    public void close(boolean releaseDb) throws Exception {
        TaskMgr.getInstance().clear();
        for (Class<?> c : new Class<?>[]{TaskMgr.class, TaskNotificationManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        if (releaseDb) {
            db.close();
        }
        http.stop();
    }

    /** The task module as the program registers it. */
    public static ITask taskModule() {
        return MediatorHelper.getModuleApi(ITask.class);
    }

    /** What a colleague's client sends: an update (key, value) or, with no key, a delete of the task as user; the status code. */
    public String as(long user, long taskId, String key, String value) throws Exception {
        final String[] result = {null};
        RequestParams p = new RequestParams();
        p.add("user_id", String.valueOf(user));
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
        if (key == null) {
            HttpEqClient.delete(HttpEqClient.Task.getTaskDeleteUrl(taskId), p, handler);
        } else {
            p.add(key, value);
            HttpEqClient.put(HttpEqClient.Task.getTaskUpdateUrl(taskId, CORP), p, handler);
        }
        return DiscoverTestEnv.await(new Callable<String>() {
            @Override
            public String call() {
                return result[0];
            }
        });
    }
}

/*
 * Checks two broadcast paths of a logged-in session, using the IM and HTTP servers that AppDriver
 * runs. In the first, the gRPC connection held by the LCConnectManager singleton is closed, and a
 * CONNECTIVITY_ACTION broadcast must then bring both the client connection and the server's online
 * state back. In the second, a status posted to a task over HTTP must produce exactly one
 * notification, and tapping it must open TaskDetailActivity for that task. setUp creates both
 * accounts in one corporation, and tearDown stops the driver.
 */
package com.evrerel.ercs.yqx.main.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evrerel.ercs.biz.todo.activity.TaskDetailActivity;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.main.MainLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ImServer;

/** The main part's receivers, as the system hands them their broadcasts, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private AppDriver driver;
    private ImServer.Account alice;
    private ImServer.Account bob;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        alice = driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
        bob = driver.im.addUser("13800000002", "Bob", "secret2", "Acme");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void theNetworkComingBackReconnectsTheLoggedInAccount() {
        MainLogin.toMain(driver, "13800000001", "secret1");
        LCConnectManager connection = LCSingletonFactory.getInstance(LCConnectManager.class);
        // Login must leave the connection up; otherwise the test could not show that the broadcast
        // restores it.
        assertTrue(connection.isConnectAvailable());
        // The network goes: the connection is closed.
        connection.onDestroy();
        assertTrue(driver.settleUntil(() -> !driver.im.isOnline(alice.userId), 10000));
        assertFalse(connection.isConnectAvailable());

        // The intent carries no network-info extras; the broadcast goes out through the
        // application, so any receiver registered for CONNECTIVITY_ACTION gets it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Both sides must recover: the client reports a connection and the server sees the account
        // online again. The 15 s wait is the longest in this test.
        assertTrue(driver.settleUntil(() -> connection.isConnectAvailable() && driver.im.isOnline(alice.userId), 15000));
    }

    @Test
    public void aTappedTaskNotificationOpensTheTask() throws Exception {
        Activity main = MainLogin.toMain(driver, "13800000001", "secret1");
        // The user leaves the app with back; it keeps running.
        main.finish();
        driver.settle(null, 1000);
        // The task is created directly in the HTTP server; its title is the notification title
        // expected below, and its id is checked on the detail screen.
        long task = driver.http.tasks.add(alice.corpId, bob.userId, "订会议室", 0, alice.userId);
        // Bob replies from his phone.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://" + driver.http.getHostPort()
                + "/neas2/v1/tasks/" + task + "/statuses").openConnection();
        c.setDoOutput(true);
        // The form body is URL-encoded and sent as UTF-8 bytes; content_type=text marks the status
        // as plain text.
        c.getOutputStream().write(("user_id=" + bob.userId + "&content_type=text&content=%E5%A5%BD%E7%9A%84").getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The wait needs exactly one notification, so a second notification for the same status
        // makes it time out.
        assertTrue(driver.settleUntil(() -> shadowOf(nm).size() == 1, 20000));
        Notification notice = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("订会议室", shadowOf(notice).getContentTitle().toString());

        // Sending contentIntent does what a tap does; the detail screen must then receive the same
        // task id under task_id.
        notice.contentIntent.send();
        Activity detail = driver.settle(TaskDetailActivity.class, 15000);
        assertTrue(AppDriver.describe(detail), detail instanceof TaskDetailActivity);
        assertEquals(task, detail.getIntent().getLongExtra("task_id", 0));
    }
}

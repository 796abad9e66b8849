/*
 * Checks that a payroll the server adds for Alice, pushed over her logged-in IM session, makes the
 * message service post a system notification with the expected text.
 */
package com.evrerel.ercs.yqx.message.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;

import com.evrerel.ercs.yqx.message.ChatEnv;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message service the login starts keeps Alice's IM session and handles what the server pushes down it (a login elsewhere: AccountScreensTest). */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {
    private ChatEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ChatEnv().login();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
    }

    /**
     * Returns the notification Robolectric's NotificationManager shadow holds under id, or null
     * while none has been posted.
     */
    private static Notification notice(int id) {
        return shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void aPayrollIssuedOnTheServerIsNotified() {
        env.im.work.addPayroll(env.alice.corpId, env.alice.userId, 2026, 11, Collections.singletonMap("Base", "1000"));
        // The test expects the notification under the hashCode of this title string.
        final int id = "工资单".hashCode();
        // Polled, because the push arrives asynchronously after the payroll is added.
        env.await("the payroll notification", () -> notice(id) != null);
        assertEquals("您收到了一条工资单通知", String.valueOf(notice(id).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}

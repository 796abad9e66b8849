/*
 * Runs one full mail poll against the mail server that MailServerRule provides. Starting
 * MailPollService with START_SERVICE makes MessagingController check the inbox on another thread
 * while a check-mail listener is registered. When the check ends, the listener is cleared, a
 * notification is posted, the fetched message sits in the local INBOX, a RECEIVER_POLL_SERVICE
 * broadcast is sent and the service stops itself. Feeding that broadcast to MailPullReceiver then
 * schedules the next start through AlarmManager.
 */
package com.evrerel.ercs.k9mail_library.mail.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evrerel.ercs.k9mail_library.MailServerRule;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/** The poll: the service checks the inbox, notifies of new mail and hands on to the receiver, which sets the next poll. */
@RunWith(RobolectricTestRunner.class)
public class MailPollServiceTest {
    @Rule
    public MailServerRule server = new MailServerRule();

    @Test
    public void pollFetchesNewMailNotifiesAndSchedulesTheNextPoll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One message sits on the server before the service starts, so the check has exactly one
        // message to fetch.
        server.deliver("新邮件", "polled");
        // create() followed by startCommand runs onCreate and then onStartCommand with the
        // START_SERVICE intent on the test thread.
        ServiceController<MailPollService> service = Robolectric.buildService(MailPollService.class,
                new Intent(app, MailPollService.class).setAction(MailPollService.START_SERVICE)).create().startCommand(0, 1);
        MessagingController controller = MessagingController.getInstance(app);
        assertNotNull(controller.getCheckMailListener());
        // a second start while the check runs starts no second check
        Object listener = controller.getCheckMailListener();
        service.startCommand(0, 2);
        // The listener object is unchanged after the second start, which is how the test sees that
        // no new check began.
        assertEquals(listener, controller.getCheckMailListener());

        // the check's thread clears the listener, then sends the broadcast and stops the service
        MailServerRule.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertNull(controller.getCheckMailListener());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(103));
        // A local INBOX count of 1 shows that the delivered message was stored.
        assertEquals(1, server.account.getLocalStore().getFolder("INBOX").getMessageCount());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // Robolectric records broadcasts instead of delivering them, so the receiver is called by
        // hand with the recorded intent.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(MailPullReceiver.RECEIVER_POLL_SERVICE, sent.getAction());
        new MailPullReceiver().onReceive(app, sent);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // Integer division truncates: an alarm set 15 minutes ahead and read a few milliseconds
        // later gives 14, hence the range of 14 to 15.
        long minutes = (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 60000;
        assertTrue(minutes >= 14 && minutes <= 15);
        // The alarm's PendingIntent carries START_SERVICE, so when it fires the service runs the
        // next poll.
        assertEquals(MailPollService.START_SERVICE,
                shadowOf(alarm.operation).getSavedIntent().getAction());
    }
}

/*
 * Robolectric tests that drive the check-in screens through a CheckinRun, which sets the team's
 * rules, logs accounts in, opens screens and hands back the next activity started. The first test
 * reads the rules screen that the menu opens and checks that only the logged-in admin sees the
 * settings entry. The second test fires the reminder alarm that was scheduled when the check-in
 * screen fetched its rules. It then follows the alarm through the alert dialog and the main tab to
 * the check-in screen.
 */
package com.evrerel.ercs.checkin.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.checkin.CheckinRun;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import weex.test.com.moudle_checkin.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The check-in screen's menu, and the reminder alarm ringing through the program. */
@RunWith(RobolectricTestRunner.class)
public class CheckinScreensTest {
    private CheckinRun run;

    @Before
    public void setUp() throws Exception {
        // Each test builds its own CheckinRun and stops it in tearDown, so the rules and screens
        // of one test are not carried into the next.
        run = new CheckinRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Casts whatever view has that id to TextView, so an id that names another kind of view fails
     * here with a ClassCastException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theMenuShowsTheRulesInTheirOrderAndTheSettingsToTheAdminOnly() throws Exception {
        // The days are given out of order and include 9, so the week label below tests both the
        // order it keeps and the filtering of out-of-range days.
        run.setRules(CheckinRun.rules("08:30", "17:30", true, 2, 4, 1, 9));
        AttendanceActivity attendance = run.attendance();
        // The account logged in by the run is the admin, so the settings entry is visible here;
        // the colleague below must see it gone.
        assertEquals(View.VISIBLE, attendance.findViewById(R.id.tv_settings).getVisibility());
        CheckinRun.tap(attendance.findViewById(R.id.tv_rules));
        AttendanceRulesActivity rules = run.next(AttendanceRulesActivity.class);
        assertEquals("上班时间：08:30", text(rules, R.id.tv_begin));
        assertEquals("下班时间：17:30", text(rules, R.id.tv_end));
        // held order, Sunday is 1, and a day outside 1..7 is left out
        assertEquals("考勤日：周一、周三、周日", text(rules, R.id.tv_week));
        // Tapping the cover outside the content closes the rules screen, which is why it must then
        // be finishing.
        rules.findViewById(R.id.cover).performClick();
        assertTrue(rules.isFinishing());

        // Logging in as the colleague gives a new main tab, and attendance(bobs) opens the
        // check-in screen under that tab rather than under the admin's.
        MainTabActivity bobs = run.loginAs(run.colleague);
        assertEquals(View.GONE, run.attendance(bobs).findViewById(R.id.tv_settings).getVisibility());
    }

    @Test
    public void theReminderAlarmRingsThroughTheReceiverAndLeadsToTheCheckIn() throws Exception {
        run.setRules(CheckinRun.rules("09:00", "18:00", false, 1, 2, 3, 4, 5, 6, 7));
        // the rules fetched by the check-in screen set the day's two reminders
        run.attendance();
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(am).getScheduledAlarms();
        // Exactly two alarms are expected, one for the start of work and one for the end, because
        // the rules just fetched set both reminders.
        assertEquals(2, alarms.size());
        ShadowAlarmManager.ScheduledAlarm off = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            // Alarms are told apart only by the attendanceAlermType extra of their saved intent;
            // if none carries WORK_OFF, off stays null and send() below throws.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("attendanceAlermType", 0) == AlarmAlertActivty.WORK_OFF) {
                off = alarm;
            }
        }
        // Sending the PendingIntent stands in for the alarm going off at its trigger time, so the
        // receiver runs and starts the alert screen.
        off.operation.send();

        AlarmAlertActivty alert = run.next(AlarmAlertActivty.class);
        // The dialog is added through a fragment transaction; without running pending
        // transactions, the lookup by tag would find nothing.
        alert.getFragmentManager().executePendingTransactions();
        Dialog dialog = ((android.app.DialogFragment) alert.getFragmentManager().findFragmentByTag("TitleConfirmDialog")).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(alert.getString(R.string.work_off_tip),
                ((TextView) dialog.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_msg)).getText().toString());
        // Pressing OK must both finish the alert and start the main tab with notification_type 9,
        // which the next two steps check in that order.
        dialog.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_ok_btn).performClick();
        assertTrue(alert.isFinishing());
        // the main tab, opened for the check-in, opens the check-in screen
        assertEquals(9, run.next(MainTabActivity.class).getIntent().getIntExtra("notification_type", -1));
        run.next(AttendanceActivity.class);
    }
}

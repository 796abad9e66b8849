/*
 * Logs one account in, sets attendance rules that cover every week day from 09:00 to 18:00 in the
 * AttendanceMgr singleton, waits for the program to schedule its reminders, then fires the
 * off-work alarm by hand and checks that AlarmAlertActivty comes up with WORK_OFF. tearDown
 * deInits AttendanceMgr before stopping the driver, because the singleton and its rules outlive
 * the driver and would carry into the next test in this JVM.
 */
package com.evrerel.ercs.yqx.main.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;

import com.evrerel.ercs.checkin.activity.AlarmAlertActivty;
import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.main.MainLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The attendance reminder's alarm reaches AppSystemReceiver, which rings the reminder screen. */
@RunWith(RobolectricTestRunner.class)
public class AppSystemReceiverTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
    }

    @After
    public void tearDown() {
        AttendanceMgr.getInstance().deInit();
        driver.stop();
    }

    @Test
    public void theOffWorkAlarmRingsTheReminder() throws Exception {
        MainLogin.toMain(driver, "13800000001", "secret1");
        // The team works every day, 09:00 to 18:00 (as the rules screen sends them).
        AttendanceRulesBean rules = new AttendanceRulesBean();
        AttendanceRulesBean.TimeBean time = new AttendanceRulesBean.TimeBean();
        time.setBegin("09:00");
        time.setEnd("18:00");
        // One detail entry for each of week days 1 through 7, so whatever day the test runs on has
        // working hours.
        for (int d = 1; d <= 7; d++) {
            AttendanceRulesBean.TimeBean.TimeDetailsBean day = new AttendanceRulesBean.TimeBean.TimeDetailsBean();
            day.setWeek_day(d);
            time.getTime_details().add(day);
        }
        rules.setTime(time);
        AttendanceMgr.getInstance().setRules(rules);
        // Gives the program up to 2000 ms to take in the new rules before they are read back.
        driver.settle(null, 2000);
        // The attendance screen loads them and sets the day's reminders.
        AttendanceMgr.getInstance().getAttendanceRules();
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Reminders are scheduled asynchronously, so the test polls the shadow AlarmManager for up
        // to 10 seconds until an off-work alarm is there.
        assertTrue(driver.settleUntil(() -> offWork(am) != null, 10000));
        // Robolectric's shadow AlarmManager only records alarms, so the test sends the alarm's
        // PendingIntent itself.
        offWork(am).operation.send();
        Activity ring = driver.settle(AlarmAlertActivty.class, 10000);
        assertTrue(ring instanceof AlarmAlertActivty);
        // The reminder screen must be told the same type the alarm was picked by; a missing extra
        // reads as 0.
        assertEquals(AlarmAlertActivty.WORK_OFF, ring.getIntent().getIntExtra(AlarmAlertActivty.WORK_STATUS, 0));
    }

    /**
     * Returns the first scheduled alarm whose saved intent has attendanceAlermType equal to
     * WORK_OFF; all other alarms are skipped, and null comes back while none is scheduled yet.
     */
    private static ShadowAlarmManager.ScheduledAlarm offWork(AlarmManager am) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("attendanceAlermType", 0) == AlarmAlertActivty.WORK_OFF) {
                return alarm;
            }
        }
        return null;
    }
}

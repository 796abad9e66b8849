/*
 * Robolectric tests that call the attendance manager singleton directly, as the screens and the
 * alarm receiver do, while a CheckinRun serves the requests. Each call is made inside server.next,
 * which runs it and waits for the event it posts. The tests cover saving and reloading rules,
 * scheduling and clearing the daily reminder alarms, device and frequency checks on sign-in, paged
 * record loading, and whether an alarm rings the alert on a given day. Rules and the reminder
 * switch are kept in preferences under keys built from the account's corpId and userId.
 */
package com.evrerel.ercs.checkin.manager;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.evrerel.ercs.checkin.CheckinRun;
import com.evrerel.ercs.checkin.activity.AlarmAlertActivty;
import com.evrerel.ercs.checkin.bean.AttendanceRecordBean;
import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.checkin.event.AttendanceGetRulesEvent;
import com.evrerel.ercs.checkin.event.AttendanceRecordsLoadEvent;
import com.evrerel.ercs.checkin.event.AttendanceSetEvent;
import com.evrerel.ercs.checkin.event.AttendanceSignInEvent;
import com.evrerel.ercs.yqx.app.RCSApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The attendance manager as the screens and the alarm receiver call it, for the logged-in admin. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceMgrTest {
    private CheckinRun server;
    private AttendanceMgr mgr;

    @Before
    public void setUp() throws Exception {
        server = new CheckinRun();
        // The manager is a singleton, so the state it holds can outlive a single test; only the
        // run is rebuilt each time.
        mgr = AttendanceMgr.getInstance();
    }

    /** The account's own preference key. */
    private String key(String name) {
        return server.me.corpId + "_" + server.me.userId + "_" + name;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Days are week_day values with Sunday as 1. The single office has id 3, the same id passed as
     * the first argument of the sign-in calls below.
     */
    static AttendanceRulesBean rules(String begin, String end, int... days) {
        AttendanceRulesBean rules = new AttendanceRulesBean();
        AttendanceRulesBean.TimeBean time = new AttendanceRulesBean.TimeBean();
        time.setBegin(begin);
        time.setEnd(end);
        for (int d : days) {
            AttendanceRulesBean.TimeBean.TimeDetailsBean detail = new AttendanceRulesBean.TimeBean.TimeDetailsBean();
            detail.setWeek_day(d);
            time.getTime_details().add(detail);
        }
        rules.setTime(time);
        AttendanceRulesBean.LocationWifisBean office = new AttendanceRulesBean.LocationWifisBean();
        office.setId(3);
        office.setLocation_name("总部");
        office.setAddress("五四路1号");
        office.setLatitude(26.0745);
        office.setLongitude(119.2965);
        office.setScope(200);
        office.setMac("aa:bb:cc:00:00:01");
        rules.setLocation_wifis(new ArrayList<>(java.util.Collections.singletonList(office)));
        return rules;
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(am).getScheduledAlarms();
    }

    /**
     * Formats a time in the default zone with zero-padded hours and minutes, the same form as the
     * rule times and the reminder times compared with them.
     */
    private static String hhmm(long at) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        return String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    @Test
    public void rulesSetByTheAdminComeBackSavedWithTheirReminders() throws Exception {
        final AttendanceRulesBean rules = rules("08:30", "17:30", 2, 3, 4, 5, 6, 7);
        AttendanceSetEvent set = server.next(AttendanceSetEvent.class, new Runnable() {
            public void run() {
                mgr.setRules(rules);
            }
        });
        assertEquals(AttendanceSetEvent.SET_SUCCESS, set.getCode());

        // deInit sits between the set and the get, so what is checked after is what
        // getAttendanceRules brings back from the server.
        mgr.deInit();
        AttendanceGetRulesEvent got = server.next(AttendanceGetRulesEvent.class, new Runnable() {
            public void run() {
                mgr.getAttendanceRules();
            }
        });
        assertEquals(AttendanceGetRulesEvent.RESULT_SUCCESS, got.getResult());
        assertEquals("08:30", got.getRules().getTime().getBegin());
        assertEquals(6, got.getRules().getTime().getTime_details().size());
        assertEquals("总部", got.getRules().getLocation_wifis().get(0).getLocation_name());
        // saved for the account, and the reminders follow the new working time
        assertEquals("17:30", mgr.getRules().getTime().getEnd());
        // The rules are stored under the account's own key, and the stored text must include the
        // office name.
        assertTrue(RCSApp.getInstance().getPreferences().getString(key("ATTENDANCE_RULES"), "").contains("总部"));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        assertEquals(2, alarms.size());
    }

    @Test
    public void reminderTimesAreTenMinutesBeforeBeginAndAtEndEachDayUntilSwitchedOff() {
        long now = System.currentTimeMillis();
        // Begin is two hours ahead and end an hour back. At 14:00 that gives begin 16:00, so the
        // work-on alarm fires today at 15:50; end is 13:00, already passed, so its alarm fires at
        // 13:00 tomorrow.
        String begin = hhmm(now + 2 * 3600 * 1000L);
        String end = hhmm(now - 3600 * 1000L);
        mgr.alermInitTime(begin, end);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        assertEquals(2, alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            int type = fired.getIntExtra("attendanceAlermType", 0);
            // Both alarms send the same action with the same extra and repeat daily; only
            // attendanceAlermType tells them apart.
            assertEquals("com.evrerel.ercs.yqx.receiver_attendance_task", fired.getAction());
            assertEquals("23r89yf8h234yr823y89", fired.getStringExtra("i_permission"));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            // the next coming time of the day: begin less ten minutes, and end (passed today: tomorrow)
            assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 24 * 3600 * 1000L);
            String[] b = begin.split(":");
            int beginMinutes = Integer.parseInt(b[0]) * 60 + Integer.parseInt(b[1]) - 10;
            // Adding a full day before the modulo keeps a begin near midnight in range: 00:05
            // gives -5, then 1435, which is 23:55.
            beginMinutes = (beginMinutes + 24 * 60) % (24 * 60);
            assertEquals(type == AlarmAlertActivty.WORK_ON ? String.format("%02d:%02d", beginMinutes / 60, beginMinutes % 60) : end,
                    hhmm(alarm.getTriggerAtMs()));
        }
        assertTrue(alarms.get(0).getTriggerAtMs() != alarms.get(1).getTriggerAtMs());

        // Switching off removes both alarms and stores false under the account's key; switching on
        // again schedules both again.
        mgr.set_notify_show_warn(false, true);
        assertTrue(alarms().isEmpty());
        assertFalse(RCSApp.getInstance().getPreferences().getBoolean(key("ATTENDANCE_NOTIFY_SHOW_WARN"), true));
        mgr.set_notify_show_warn(true, true);
        assertEquals(2, alarms().size());
    }

    @Test
    public void checkInIsRefusedOnAnotherMembersDeviceAndWhenTooFrequent() throws Exception {
        // The manager's sign-in carries the ANDROID_ID, so setting it here decides which device
        // the server sees.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Bob checked in on this device today
        assertTrue(server.checkInAs(server.colleague, "device-1").contains("200"));
        AttendanceSignInEvent other = server.next(AttendanceSignInEvent.class, new Runnable() {
            public void run() {
                mgr.signIn("3", 13, "五四路1号");
            }
        });
        // The colleague already used device-1 today, so the admin's check-in from it is refused,
        // and the day still has no check-in.
        assertEquals(AttendanceSignInEvent.RESULT_DEVICE_COLLISION, other.getResult());
        assertFalse(mgr.checkIfSignIn(AttendanceMgr.getTodayZero()));

        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");
        AttendanceSignInEvent first = server.next(AttendanceSignInEvent.class, new Runnable() {
            public void run() {
                mgr.signIn("3", 13, "五四路1号");
            }
        });
        assertEquals(AttendanceSignInEvent.RESULT_SUCCESS, first.getResult());
        assertTrue(mgr.checkIfSignIn(AttendanceMgr.getTodayZero()));

        AttendanceSignInEvent again = server.next(AttendanceSignInEvent.class, new Runnable() {
            public void run() {
                mgr.signIn("3", 13, "五四路1号");
            }
        });
        // A second check-in straight after a successful one is refused as too frequent.
        assertEquals(AttendanceSignInEvent.RESULT_FREQUENT_OPERATION, again.getResult());
    }

    @Test
    public void recordsComeInPagesAroundARecord() throws Exception {
        // Five check-ins on today's clock at 08:10, 08:12, 08:14, 08:16 and 08:18.
        for (int i = 0; i < 5; i++) {
            server.at(0, 8, 10 + i * 2);
            server.next(AttendanceSignInEvent.class, new Runnable() {
                public void run() {
                    mgr.signIn("", 15, "五四路1号");
                }
            });
        }
        AttendanceRecordsLoadEvent latest = server.next(AttendanceRecordsLoadEvent.class, new Runnable() {
            public void run() {
                // An empty id asks for the newest page. With two records per page this gives 08:16
                // and 08:18, oldest first, and says older records remain.
                mgr.getAttendanceRecords("", "before", "2", true, false);
            }
        });
        assertEquals(AttendanceRecordsLoadEvent.PULL_DOWN_RESULT_SUCCESS, latest.getResult());
        assertFalse(latest.isContinue());
        assertTrue(latest.isHasMoreRecords());
        assertEquals("08:16", latest.getList().get(0).getTime());
        assertEquals("08:18", latest.getList().get(1).getTime());
        assertEquals("五四路1号", latest.getList().get(1).getAddress());
        assertEquals(15, latest.getList().get(1).getType());
        assertTrue(latest.getTime().endsWith("08:18:00"));

        final AttendanceRecordBean firstShown = latest.getList().get(0);
        AttendanceRecordsLoadEvent before = server.next(AttendanceRecordsLoadEvent.class, new Runnable() {
            public void run() {
                // Asking before 08:16 gives the two older records, 08:12 and 08:14, and older ones
                // remain because 08:10 is still left.
                mgr.getAttendanceRecords(firstShown.getId() + "", "before", "2", true, true);
            }
        });
        assertTrue(before.isContinue());
        assertEquals("08:12", before.getList().get(0).getTime());
        assertEquals("08:14", before.getList().get(1).getTime());
        assertTrue(before.isHasMoreRecords());

        AttendanceRecordsLoadEvent after = server.next(AttendanceRecordsLoadEvent.class, new Runnable() {
            public void run() {
                // Asking for five after 08:14 finds only 08:16 and 08:18, so there are two records
                // and nothing more.
                mgr.getAttendanceRecords(before.getList().get(1).getId() + "", "after", "5", false, true);
            }
        });
        assertEquals(AttendanceRecordsLoadEvent.PULL_UP_RESULT_SUCCESS, after.getResult());
        assertEquals(2, after.getList().size());
        assertFalse(after.isHasMoreRecords());
    }

    @Test
    public void reminderRingsOnWorkingDaysUnlessAlreadyCheckedInForWork() throws Exception {
        // DAY_OF_WEEK runs from 1 for Sunday to 7, the same numbering as week_day, so these rules
        // make today the only working day.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        mgr.saveRules(mgr.serialize(rules("09:00", "18:00", today)));
        Context app = RuntimeEnvironment.getApplication();
        // Clears any activities already started, so the next rang() sees only what doSignAlert
        // starts.
        rang();
        mgr.doSignAlert(app, AlarmAlertActivty.WORK_ON);
        assertEquals(AlarmAlertActivty.WORK_ON, rang());

        server.next(AttendanceSignInEvent.class, new Runnable() {
            public void run() {
                mgr.signIn("3", 13, "五四路1号");
            }
        });
        // After today's check-in, the work-on reminder no longer rings, but the work-off one still
        // does.
        mgr.doSignAlert(app, AlarmAlertActivty.WORK_ON);
        assertEquals(0, rang());
        mgr.doSignAlert(app, AlarmAlertActivty.WORK_OFF);
        assertEquals(AlarmAlertActivty.WORK_OFF, rang());

        // today % 7 + 1 is tomorrow's day, wrapping 7 (Saturday) to 1 (Sunday), so today is no
        // longer a working day and nothing rings.
        mgr.saveRules(mgr.serialize(rules("09:00", "18:00", today % 7 + 1)));
        mgr.doSignAlert(app, AlarmAlertActivty.WORK_OFF);
        assertEquals(0, rang());
        // With the reminder switched off, nothing rings even though the rules make today a working
        // day again.
        mgr.set_notify_show_warn(false, false);
        mgr.saveRules(mgr.serialize(rules("09:00", "18:00", today)));
        mgr.doSignAlert(app, AlarmAlertActivty.WORK_OFF);
        assertEquals(0, rang());
    }

    /** The kind of reminder the program has rung since the last call (0: none). */
    private static int rang() {
        // Takes every started activity off the queue and keeps the WORK_STATUS of the last alert
        // screen; other activities are thrown away as well.
        int type = 0;
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (started.getComponent().getClassName().equals(AlarmAlertActivty.class.getName())) {
                type = started.getIntExtra(AlarmAlertActivty.WORK_STATUS, 0);
            }
        }
        return type;
    }
}

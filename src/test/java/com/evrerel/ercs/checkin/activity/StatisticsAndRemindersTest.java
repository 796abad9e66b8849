/*
 * Robolectric tests for the statistics and reminder screens opened from the check-in screen's
 * menu. Every test starts with rules that make each day a working day from 09:00 to 18:00.
 * Check-ins are made with the run's clock set to a chosen day and time, and each account uses its
 * own device id. The team test counts yesterday's members by state and opens the late list, and
 * the personal test reads the month calendar. The reminder test flips the switch and checks the
 * alarms and the per-account preference.
 */
package com.evrerel.ercs.checkin.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evrerel.ercs.checkin.CheckinRun;
import com.evrerel.ercs.checkin.event.MyStatisticsEvent;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.checkin.view.ExtendedCalendarView;
import com.evrerel.ercs.yqx.app.RCSApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.Callable;

import standin.server.ImServer;
import weex.test.com.moudle_checkin.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The month's statistics and the reminders, opened from the check-in screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsAndRemindersTest {
    private CheckinRun run;
    /**
     * Holds one check-in screen for the whole test, so every fromMenu call taps its menu on the
     * same screen.
     */
    private AttendanceActivity attendance;

    @Before
    public void setUp() throws Exception {
        run = new CheckinRun();
        // every day a working day, 09:00 to 18:00
        run.setRules(CheckinRun.rules("09:00", "18:00", true, 1, 2, 3, 4, 5, 6, 7));
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private <T extends android.app.Activity> T fromMenu(int item, Class<T> screen) throws Exception {
        if (attendance == null) {
            attendance = run.attendance();
        }
        CheckinRun.tap(attendance.findViewById(item));
        return run.next(screen);
    }

    /**
     * The day is an offset from today, and each account checks in from its own device id, so no
     * check-in collides with another member's device.
     */
    private void checkIn(ImServer.Account who, int day, int hour, int minute) throws Exception {
        run.at(day, hour, minute);
        assertTrue(run.checkInAs(who, "device-" + who.userId).contains("200"));
    }

    private static String count(LinearLayout rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.tv_status_number)).getText().toString();
    }

    @Test
    public void teamStatisticsCountYesterdaysMembersByStateAndListThem() throws Exception {
        // Against 09:00 to 18:00, 08:50 is on time, and 09:01 is late by one minute. For the third
        // member, 09:00 counts as on time, but leaving at 17:59 counts as early.
        checkIn(run.me, -1, 8, 50);          // on time
        checkIn(run.me, -1, 18, 5);
        checkIn(run.colleague, -1, 9, 1);    // late by a minute
        checkIn(run.colleague, -1, 18, 10);
        checkIn(run.other, -1, 9, 0);        // on the minute, but leaves early
        checkIn(run.other, -1, 17, 59);
        String corp = String.valueOf(run.me.corpId);
        // Two more members with no check-ins bring the team to five; 9002 is then put in state 7
        // for yesterday and is left out of the absent count.
        run.api.addMember(corp, "9001");     // never checks in: absent
        run.api.addMember(corp, "9002");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        // %tF gives the date as year-month-day, the form the server takes for the state and that
        // the detail screen receives.
        String yesterday = String.format("%tF", c);
        run.api.setState("9002", "7", yesterday, yesterday);    // on leave
        // The clock moves to noon today, so the statistics shown are those of the finished
        // yesterday.
        run.at(0, 12, 0);

        final StatisticsActivity activity = fromMenu(R.id.tv_statistics, StatisticsActivity.class);
        run.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((LinearLayout) activity.findViewById(R.id.ll_list)).getChildCount() == 5;
            }
        });
        // The rows are, in order, on time, outside, late, early and absent; an empty row hides its
        // count rather than showing zero.
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.ll_list);
        assertEquals("团队：Acme", ((TextView) activity.findViewById(R.id.tv_team_name)).getText().toString());
        assertEquals("团队总人数:  5", ((TextView) activity.findViewById(R.id.tv_team_num)).getText().toString());
        assertEquals("1", count(rows, 0));   // on time
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.rect).getVisibility());   // outside: none
        assertEquals("1", count(rows, 2));   // late
        assertEquals("1", count(rows, 3));   // early
        assertEquals("1", count(rows, 4));   // absent

        // Tapping the late count opens the details for state 3 on yesterday's date, and the list
        // fills in the background, hence the wait.
        CheckinRun.tap(rows.getChildAt(2).findViewById(R.id.tv_status_number));
        final StatisticsDetailActivity late = run.next(StatisticsDetailActivity.class);
        assertEquals("3", late.getIntent().getStringExtra("state"));
        assertEquals(yesterday, late.getIntent().getStringExtra("day"));
        run.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((RecyclerView) late.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1;
            }
        });
        assertEquals("迟到人员", late.getTitle().toString());
        assertEquals("迟到1人", ((TextView) late.findViewById(R.id.tv_sum)).getText().toString());
        RecyclerView list = (RecyclerView) late.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Bob", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void personalStatisticsShowTheMonthDayByDay() throws Exception {
        checkIn(run.me, 0, 8, 55);
        checkIn(run.me, 0, 18, 30);
        run.at(0, 19, 0);
        final StatisticsActivity activity = fromMenu(R.id.tv_statistics, StatisticsActivity.class);
        // The right tab switches to personal statistics and loads the month, and the test waits
        // for that load's event before reading the calendar.
        MyStatisticsEvent month = run.next(MyStatisticsEvent.class, new Runnable() {
            public void run() {
                activity.findViewById(R.id.btn_right).performClick();
            }
        });
        assertEquals(MyStatisticsEvent.RESULT_SUCCESS, month.getResult());
        assertTrue(activity.findViewById(R.id.btn_right).isSelected());
        ExtendedCalendarView calendar = (ExtendedCalendarView) activity.findViewById(R.id.myCalendar);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Status 1 marks today's check-ins, 5 marks an earlier working day with none, and 0 a day
        // still to come; the checks are skipped on the first and last days of the month.
        assertEquals(1, calendar.getStatus(today));
        if (today > 1) {
            assertEquals(5, calendar.getStatus(today - 1));   // a working day without a check-in
        }
        if (today < Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)) {
            assertEquals(0, calendar.getStatus(today + 1));   // still to come
        }
        // The month shown is the current one, so there is no later month to go to.
        assertFalse(activity.findViewById(R.id.btn_arrow_right).isEnabled());

        activity.findViewById(R.id.btn_left).performClick();
        assertTrue(activity.findViewById(R.id.btn_left).isSelected());
        assertFalse(activity.findViewById(R.id.btn_right).isSelected());
    }

    @Test
    public void reminderSwitchSetsAndClearsTheDailyAlarmsForTheNextStart() throws Exception {
        WarmingSetActivity activity = fromMenu(R.id.tv_remind, WarmingSetActivity.class);
        Switch notify = (Switch) activity.findViewById(R.id.switch_signin_set_notify);
        assertTrue(notify.isChecked());
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The rules fetched when the check-in screen opened have already set the two daily alarms,
        // and the switch starts on.
        assertEquals(2, shadowOf(am).getScheduledAlarms().size());
        notify.performClick();
        assertFalse(AttendanceMgr.NOTIFY_SHOW_WRAN);
        assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
        // kept for the account
        String key = run.me.corpId + "_" + run.me.userId + "_ATTENDANCE_NOTIFY_SHOW_WARN";
        assertFalse(RCSApp.getInstance().getPreferences().getBoolean(key, true));
        notify.performClick();
        assertEquals(2, shadowOf(am).getScheduledAlarms().size());
        assertTrue(RCSApp.getInstance().getPreferences().getBoolean(key, false));
    }
}

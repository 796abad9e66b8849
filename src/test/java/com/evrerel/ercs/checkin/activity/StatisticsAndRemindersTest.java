package com.evrerel.ercs.checkin.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evrerel.ercs.checkin.CheckinServer;
import com.evrerel.ercs.checkin.TestMain;
import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.checkin.event.AttendanceSetEvent;
import com.evrerel.ercs.checkin.event.AttendanceSignInEvent;
import com.evrerel.ercs.checkin.event.MyStatisticsEvent;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.checkin.view.ExtendedCalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import weex.test.com.moudle_checkin.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatisticsAndRemindersTest {
    private CheckinServer server;
    private AttendanceMgr mgr;
    private Activity from;

    @Before
    public void setUp() throws Exception {
        server = new CheckinServer(true);
        TestMain.answers.put("getContactName", "李四");
        mgr = AttendanceMgr.getInstance();
        AttendanceMgr.NOTIFY_SHOW_WRAN = true;
        mgr.deInit();
        from = Robolectric.buildActivity(Activity.class).setup().get();
        // every day a working day, 09:00 to 18:00
        final AttendanceRulesBean rules = new AttendanceRulesBean();
        AttendanceRulesBean.TimeBean time = new AttendanceRulesBean.TimeBean();
        time.setBegin("09:00");
        time.setEnd("18:00");
        for (int d = 1; d <= 7; d++) {
            AttendanceRulesBean.TimeBean.TimeDetailsBean day = new AttendanceRulesBean.TimeBean.TimeDetailsBean();
            day.setWeek_day(d);
            time.getTime_details().add(day);
        }
        rules.setTime(time);
        AttendanceRulesBean.LocationWifisBean office = new AttendanceRulesBean.LocationWifisBean();
        office.setId(3);
        office.setLocation_name("总部");
        rules.setLocation_wifis(new java.util.ArrayList<>(java.util.Collections.singletonList(office)));
        server.next(AttendanceSetEvent.class, new Runnable() {
            public void run() {
                mgr.setRules(rules);
            }
        });
    }

    @After
    public void tearDown() {
        CheckinServer.as(42);
        server.stop();
    }

    private void checkIn(long uid, int day, int hour, int minute) throws Exception {
        CheckinServer.as(uid);
        server.at(day, hour, minute);
        AttendanceSignInEvent e = server.next(AttendanceSignInEvent.class, new Runnable() {
            public void run() {
                mgr.signIn("3", 14, "五四路1号");
            }
        });
        assertEquals(AttendanceSignInEvent.RESULT_SUCCESS, e.getResult());
    }

    private static String count(LinearLayout rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.tv_status_number)).getText().toString();
    }

    @Test
    public void teamStatisticsCountYesterdaysMembersByStateAndListThem() throws Exception {
        checkIn(42, -1, 8, 50);   // on time
        checkIn(42, -1, 18, 5);
        checkIn(43, -1, 9, 1);    // late by a minute
        checkIn(43, -1, 18, 10);
        checkIn(45, -1, 9, 0);    // on the minute, but leaves early
        checkIn(45, -1, 17, 59);
        server.api.addMember("7", "44");    // never checks in: absent
        server.api.addMember("7", "46");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        String yesterday = String.format("%tF", c);
        server.api.setState("46", "7", yesterday, yesterday);    // on leave
        CheckinServer.as(42);
        server.at(0, 12, 0);

        StatisticsActivity.showActivity(from);
        final StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        CheckinServer.await(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return ((LinearLayout) activity.findViewById(R.id.ll_list)).getChildCount() == 5;
            }
        });
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.ll_list);
        assertEquals("团队：测试团队", ((TextView) activity.findViewById(R.id.tv_team_name)).getText().toString());
        assertEquals("团队总人数:  5", ((TextView) activity.findViewById(R.id.tv_team_num)).getText().toString());
        assertEquals("1", count(rows, 0));   // on time
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.rect).getVisibility());   // outside: none
        assertEquals("1", count(rows, 2));   // late
        assertEquals("1", count(rows, 3));   // early
        assertEquals("1", count(rows, 4));   // absent

        CheckinServer.tap(rows.getChildAt(2).findViewById(R.id.tv_status_number));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("3", detail.getStringExtra("state"));
        assertEquals(yesterday, detail.getStringExtra("day"));
        final StatisticsDetailActivity late = Robolectric.buildActivity(StatisticsDetailActivity.class, detail).setup().get();
        CheckinServer.await(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return ((RecyclerView) late.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1;
            }
        });
        assertEquals("迟到人员", late.getTitle().toString());
        assertEquals("迟到1人", ((TextView) late.findViewById(R.id.tv_sum)).getText().toString());
        RecyclerView list = (RecyclerView) late.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("李四", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void personalStatisticsShowTheMonthDayByDay() throws Exception {
        checkIn(42, 0, 8, 55);
        checkIn(42, 0, 18, 30);
        server.at(0, 19, 0);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class);
        final StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class, opened).setup().get();
        MyStatisticsEvent month = server.next(MyStatisticsEvent.class, new Runnable() {
            public void run() {
                activity.findViewById(R.id.btn_right).performClick();
            }
        });
        assertEquals(MyStatisticsEvent.RESULT_SUCCESS, month.getResult());
        assertTrue(activity.findViewById(R.id.btn_right).isSelected());
        ExtendedCalendarView calendar = (ExtendedCalendarView) activity.findViewById(R.id.myCalendar);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals(1, calendar.getStatus(today));
        if (today > 1) {
            assertEquals(5, calendar.getStatus(today - 1));   // a working day without a check-in
        }
        if (today < Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)) {
            assertEquals(0, calendar.getStatus(today + 1));   // still to come
        }
        assertFalse(activity.findViewById(R.id.btn_arrow_right).isEnabled());

        activity.findViewById(R.id.btn_left).performClick();
        assertTrue(activity.findViewById(R.id.btn_left).isSelected());
        assertFalse(activity.findViewById(R.id.btn_right).isSelected());
    }

    @Test
    public void reminderSwitchSetsAndClearsTheDailyAlarms() {
        WarmingSetActivity.showActivity(from);
        WarmingSetActivity activity = Robolectric.buildActivity(WarmingSetActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        Switch notify = (Switch) activity.findViewById(R.id.switch_signin_set_notify);
        assertTrue(notify.isChecked());
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        notify.performClick();
        assertFalse(AttendanceMgr.NOTIFY_SHOW_WRAN);
        assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
        notify.performClick();
        assertEquals(2, shadowOf(am).getScheduledAlarms().size());
    }
}

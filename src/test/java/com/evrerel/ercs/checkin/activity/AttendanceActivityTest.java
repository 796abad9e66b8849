package com.evrerel.ercs.checkin.activity;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.checkin.CheckinRun;
import com.evrerel.ercs.checkin.event.AttendanceSignInEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.Callable;

import weex.test.com.moudle_checkin.R;

import static com.evrerel.ercs.checkin.CheckinRun.stand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checking in on the check-in screen, opened from the main tab, by location and by Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {
    private static final int[] EVERY_DAY = {1, 2, 3, 4, 5, 6, 7};
    private CheckinRun run;

    @Before
    public void setUp() throws Exception {
        run = new CheckinRun();
        run.at(0, 8, 55);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private void teamRules(boolean withPlace) throws Exception {
        run.setRules(CheckinRun.rules("09:00", "18:00", withPlace, EVERY_DAY));
    }

    private static String text(AttendanceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void waitEnabled(final AttendanceActivity activity, final boolean enabled) throws Exception {
        run.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.btn_sign).isEnabled() == enabled;
            }
        });
        assertEquals(enabled, activity.findViewById(R.id.btn_sign).isEnabled());
    }

    private void signIn(final AttendanceActivity activity) throws Exception {
        run.at(0, 8, 58);
        final int before = activity.mList.size();
        AttendanceSignInEvent signed = run.next(AttendanceSignInEvent.class, new Runnable() {
            public void run() {
                CheckinRun.tap(activity.findViewById(R.id.btn_sign));
            }
        });
        assertEquals(AttendanceSignInEvent.RESULT_SUCCESS, signed.getResult());
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        // the records are loaded again
        run.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.mList.size() > before;
            }
        });
    }

    private static View record(AttendanceActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_records);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void checkInAtThePlaceByItsGeofenceAndSeeTheRecord() throws Exception {
        teamRules(true);
        stand(0.001);    // about 110 m from the office
        final AttendanceActivity activity = run.attendance();
        waitEnabled(activity, true);
        assertEquals("已进入考勤范围 总部", text(activity, R.id.tv_sign_state));
        assertEquals("08:55", text(activity, R.id.tv_clock));

        signIn(activity);
        assertEquals(1, activity.mList.size());
        View row = record(activity, 0);
        assertEquals("08:58", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("总部", ((TextView) row.findViewById(R.id.tv_attendance_location)).getText().toString());
        assertEquals("打卡", ((TextView) row.findViewById(R.id.tv_sign_in_type)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.icon_wifi_or_gps).getVisibility());
        assertEquals("08:58", text(activity, R.id.tv_clock));
    }

    @Test
    public void theClockCarriesTheMinuteIntoATwoDigitHour() throws Exception {
        teamRules(false);
        run.at(0, 10, 59);
        final AttendanceActivity activity = run.attendance();
        assertEquals("10:59", text(activity, R.id.tv_clock));
        // a minute later
        run.until(new Callable<Boolean>() {
            public Boolean call() {
                return !text(activity, R.id.tv_clock).equals("10:59");
            }
        });
        assertEquals("11:00", text(activity, R.id.tv_clock));
    }

    @Test
    public void outOfThePlaceTheButtonWaitsUntilTheUserWalksIn() throws Exception {
        teamRules(true);
        stand(0.03);     // over 3 km away
        final AttendanceActivity activity = run.attendance();
        run.until(new Callable<Boolean>() {
            public Boolean call() {
                return text(activity, R.id.tv_sign_state).equals("不在考勤范围内");
            }
        });
        assertFalse(activity.findViewById(R.id.btn_sign).isEnabled());

        stand(0.0015);   // walks in, about 170 m from the office
        waitEnabled(activity, true);
        assertEquals("3", activity.locationId);

        stand(0.0025);   // about 280 m: out again
        waitEnabled(activity, false);
    }

    @Test
    public void onThePlacesWifiTheCheckInGoesByWifi() throws Exception {
        teamRules(true);
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("AA:BB:CC:00:00:01");
        shadowOf(wm).setConnectionInfo(info);
        final AttendanceActivity activity = run.attendance();
        waitEnabled(activity, true);
        assertTrue(activity.isWifiConnected);
        signIn(activity);
        View row = record(activity, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.icon_wifi_or_gps).getVisibility());
        assertEquals(13, activity.mList.get(0).getType());
    }

    @Test
    public void withoutPlacesTheCheckInIsOutsideWithTheCurrentAddress() throws Exception {
        teamRules(false);
        stand(0);
        final AttendanceActivity activity = run.attendance();
        waitEnabled(activity, true);
        // the address without its province and city
        assertEquals("鼓楼区五四路1号", text(activity, R.id.tv_sign_state));
        signIn(activity);
        View row = record(activity, 0);
        assertEquals("鼓楼区五四路1号", ((TextView) row.findViewById(R.id.tv_attendance_location)).getText().toString());

        AttendanceSignInEvent again = run.next(AttendanceSignInEvent.class, new Runnable() {
            public void run() {
                CheckinRun.tap(activity.findViewById(R.id.btn_sign));
            }
        });
        assertEquals(AttendanceSignInEvent.RESULT_FREQUENT_OPERATION, again.getResult());
        assertEquals("操作过于频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.mList.size());
    }

    @Test
    public void withoutAFixThereIsNothingToCheckInWith() throws Exception {
        teamRules(false);
        final AttendanceActivity activity = run.attendance();
        assertEquals("正在定位…", text(activity, R.id.tv_sign_state));
        assertFalse(activity.findViewById(R.id.btn_sign).isEnabled());
    }

    @Test
    public void onLeaveTheRecordsAreHeadedByTheLeaveAndItsDays() throws Exception {
        teamRules(false);
        stand(0);
        java.util.Calendar c = java.util.Calendar.getInstance();
        String today = String.format("%tF", c);
        c.add(java.util.Calendar.DATE, 2);
        String until = String.format("%tF", c);
        run.api.setState(String.valueOf(run.me.userId), "7", today, until);
        final AttendanceActivity activity = run.attendance();
        View head = record(activity, 0);
        assertEquals("请假中", ((TextView) head.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(today.replace('-', '.') + "-" + until.replace('-', '.'),
                ((TextView) head.findViewById(R.id.tv_attendance_location)).getText().toString());

        waitEnabled(activity, true);
        signIn(activity);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_records)).getAdapter().getItemCount());
        assertEquals("08:58", ((TextView) record(activity, 1).findViewById(R.id.tv_time)).getText().toString());
    }
}

package com.evrerel.ercs.checkin.activity;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.evrerel.ercs.checkin.CheckinServer;
import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.checkin.event.AttendanceGetRulesEvent;
import com.evrerel.ercs.checkin.event.AttendanceRecordsLoadEvent;
import com.evrerel.ercs.checkin.event.AttendanceSetEvent;
import com.evrerel.ercs.checkin.event.AttendanceSignInEvent;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import weex.test.com.moudle_checkin.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {
    static final double LAT = 26.0745, LON = 119.2965;
    private CheckinServer server;
    private AttendanceMgr mgr;
    private final java.util.List<org.robolectric.android.controller.ActivityController<AttendanceActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new CheckinServer(true);
        mgr = AttendanceMgr.getInstance();
        mgr.deInit();
        server.at(0, 8, 55);
    }

    @After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<AttendanceActivity> c : opened) {
            c.pause().stop().destroy();
        }
        AMapLocationClient.setMockLocation(null);
        server.stop();
    }

    private void teamRules(boolean withPlace) throws Exception {
        final AttendanceRulesBean rules = new AttendanceRulesBean();
        AttendanceRulesBean.TimeBean time = new AttendanceRulesBean.TimeBean();
        time.setBegin("09:00");
        time.setEnd("18:00");
        rules.setTime(time);
        if (withPlace) {
            AttendanceRulesBean.LocationWifisBean office = new AttendanceRulesBean.LocationWifisBean();
            office.setId(3);
            office.setLocation_name("总部");
            office.setAddress("五四路1号");
            office.setLatitude(LAT);
            office.setLongitude(LON);
            office.setScope(200);
            office.setWifi_name("office");
            office.setMac("aa:bb:cc:00:00:01");
            rules.setLocation_wifis(new ArrayList<>(Collections.singletonList(office)));
        }
        server.next(AttendanceSetEvent.class, new Runnable() {
            public void run() {
                mgr.setRules(rules);
            }
        });
    }

    private static void stand(double lat) {
        AMapLocationClient.setMockLocation(new AMapLocation(lat, LON, "福建省", "福州市", "福建省福州市鼓楼区五四路1号", "五四大厦"));
    }

    private AttendanceActivity open() throws Exception {
        AttendanceActivity.showActivity(RuntimeEnvironment.getApplication());
        final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        server.next(AttendanceRecordsLoadEvent.class, new Runnable() {
            public void run() {
                opened.add(Robolectric.buildActivity(AttendanceActivity.class, intent).setup());
            }
        });
        // the screen also fetches the rules; a late answer would land in the next test
        server.posted(AttendanceGetRulesEvent.class);
        return opened.get(opened.size() - 1).get();
    }

    private static String text(AttendanceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void signIn(final AttendanceActivity activity) throws Exception {
        server.at(0, 8, 58);
        final int before = activity.mList.size();
        AttendanceSignInEvent signed = server.next(AttendanceSignInEvent.class, new Runnable() {
            public void run() {
                CheckinServer.tap(activity.findViewById(R.id.btn_sign));
            }
        });
        assertEquals(AttendanceSignInEvent.RESULT_SUCCESS, signed.getResult());
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        // the records are loaded again
        CheckinServer.await(new Callable<Boolean>() {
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
        stand(LAT + 0.001);    // about 110 m from the office
        final AttendanceActivity activity = open();
        CheckinServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.btn_sign).isEnabled();
            }
        });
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
    public void outOfThePlaceTheButtonWaitsUntilTheUserWalksIn() throws Exception {
        teamRules(true);
        stand(LAT + 0.03);     // over 3 km away
        final AttendanceActivity activity = open();
        CheckinServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return text(activity, R.id.tv_sign_state).equals("不在考勤范围内");
            }
        }, 2000);
        assertFalse(activity.findViewById(R.id.btn_sign).isEnabled());

        stand(LAT + 0.0015);   // walks in, about 170 m from the office
        CheckinServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.btn_sign).isEnabled();
            }
        });
        assertTrue(activity.findViewById(R.id.btn_sign).isEnabled());
        assertEquals("3", activity.locationId);

        stand(LAT + 0.0025);   // about 280 m: out again
        CheckinServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return !activity.findViewById(R.id.btn_sign).isEnabled();
            }
        });
        assertFalse(activity.findViewById(R.id.btn_sign).isEnabled());
    }

    @Test
    public void onThePlacesWifiTheCheckInGoesByWifi() throws Exception {
        teamRules(true);
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("AA:BB:CC:00:00:01");
        shadowOf(wm).setConnectionInfo(info);
        final AttendanceActivity activity = open();
        CheckinServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.btn_sign).isEnabled();
            }
        });
        assertTrue(activity.isWifiConnected);
        signIn(activity);
        View row = record(activity, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.icon_wifi_or_gps).getVisibility());
        assertEquals(13, activity.mList.get(0).getType());
    }

    @Test
    public void withoutPlacesTheCheckInIsOutsideWithTheCurrentAddress() throws Exception {
        teamRules(false);
        stand(LAT);
        final AttendanceActivity activity = open();
        CheckinServer.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.btn_sign).isEnabled();
            }
        });
        // the address without its province and city
        assertEquals("鼓楼区五四路1号", text(activity, R.id.tv_sign_state));
        signIn(activity);
        View row = record(activity, 0);
        assertEquals("鼓楼区五四路1号", ((TextView) row.findViewById(R.id.tv_attendance_location)).getText().toString());

        AttendanceSignInEvent again = server.next(AttendanceSignInEvent.class, new Runnable() {
            public void run() {
                CheckinServer.tap(activity.findViewById(R.id.btn_sign));
            }
        });
        assertEquals(AttendanceSignInEvent.RESULT_FREQUENT_OPERATION, again.getResult());
        assertEquals("操作过于频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.mList.size());
    }

    @Test
    public void withoutAFixThereIsNothingToCheckInWith() throws Exception {
        teamRules(false);
        final AttendanceActivity activity = open();
        assertEquals("正在定位…", text(activity, R.id.tv_sign_state));
        assertFalse(activity.findViewById(R.id.btn_sign).isEnabled());
    }

    @Test
    public void theMenuOpensRulesStatisticsRemindersAndForAdminsTheSettings() throws Exception {
        teamRules(true);
        AttendanceActivity activity = open();
        CheckinServer.tap(activity.findViewById(R.id.tv_rules));
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttendanceRulesActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("总部", ((AttendanceRulesBean) rules.getSerializableExtra("rules")).getLocation_wifis().get(0).getLocation_name());
        CheckinServer.tap(activity.findViewById(R.id.tv_statistics));
        assertEquals(StatisticsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        CheckinServer.tap(activity.findViewById(R.id.tv_remind));
        assertEquals(WarmingSetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_settings).getVisibility());
        CheckinServer.tap(activity.findViewById(R.id.tv_settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        com.evrerel.ercs.checkin.TestMain.answers.put("isAdministrator", false);
        AttendanceActivity member = open();
        assertEquals(View.GONE, member.findViewById(R.id.tv_settings).getVisibility());
    }
}

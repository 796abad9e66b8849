package com.evrerel.ercs.checkin.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.evrerel.ercs.checkin.CheckinServer;
import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.checkin.event.AttendanceGetRulesEvent;
import com.evrerel.ercs.checkin.event.AttendanceSetEvent;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import weex.test.com.moudle_checkin.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private CheckinServer server;
    private AttendanceMgr mgr;

    @Before
    public void setUp() throws Exception {
        server = new CheckinServer(true);
        mgr = AttendanceMgr.getInstance();
        mgr.deInit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void teamRules() throws Exception {
        final AttendanceRulesBean rules = new AttendanceRulesBean();
        AttendanceRulesBean.TimeBean time = new AttendanceRulesBean.TimeBean();
        time.setBegin("09:00");
        time.setEnd("18:00");
        for (int d = 2; d <= 6; d++) {
            AttendanceRulesBean.TimeBean.TimeDetailsBean day = new AttendanceRulesBean.TimeBean.TimeDetailsBean();
            day.setWeek_day(d);
            time.getTime_details().add(day);
        }
        rules.setTime(time);
        AttendanceRulesBean.LocationWifisBean office = new AttendanceRulesBean.LocationWifisBean();
        office.setId(3);
        office.setLocation_name("总部");
        office.setAddress("五四路1号");
        office.setScope(200);
        office.setWifi_name("office");
        office.setMac("aa:bb:cc:00:00:01");
        rules.setLocation_wifis(new ArrayList<>(Collections.singletonList(office)));
        server.next(AttendanceSetEvent.class, new Runnable() {
            public void run() {
                mgr.setRules(rules);
            }
        });
        server.next(AttendanceGetRulesEvent.class, new Runnable() {
            public void run() {
                mgr.getAttendanceRules();
            }
        });
    }

    private SettingsActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsActivity.showActivity(from);
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(SettingsActivity a, int position) {
        ListView list = (ListView) a.findViewById(R.id.tv_location_name);
        return list.getAdapter().getView(position, null, list);
    }

    private static android.app.Dialog dialog(SettingsActivity a, String tag) {
        a.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && (tag == null || tag.equals(f.getTag()))) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }

    /** The dialog's button with that word. */
    private static void press(android.app.Dialog dialog, String word) {
        View found = find(dialog.getWindow().getDecorView(), word);
        found.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String word) {
        if (v instanceof TextView && word.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), word);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void theAdminEditsTheRulesAndSavesThem() throws Exception {
        teamRules();
        final SettingsActivity activity = open();
        assertEquals("周一、周二、周三、周四、周五", text(activity, R.id.tv_signin_set_days));
        assertEquals("09:00", text(activity, R.id.tv_signin_begintime));
        assertEquals("18:00", text(activity, R.id.tv_signin_set_endtime));
        View office = row(activity, 0);
        assertEquals("总部", ((TextView) office.findViewById(R.id.tv_set_signin_location_1)).getText().toString());
        assertEquals("200米", ((TextView) office.findViewById(R.id.tv_signin_set_distance)).getText().toString());
        assertEquals("wifi：office", ((TextView) office.findViewById(R.id.tv_add_wifi)).getText().toString());

        // begin at 8:30
        CheckinServer.tap(activity.findViewById(R.id.rl_signin_set_begintime));
        android.app.Dialog time = dialog(activity, "DATETIME_FRAGMENT");
        TimePicker picker = (TimePicker) time.findViewById(R.id.timePicker);
        picker.setHour(8);
        picker.setMinute(30);
        press(time, "确定");
        assertEquals("8:30", text(activity, R.id.tv_signin_begintime));

        // the office's Wi-Fi is taken off
        row(activity, 0).findViewById(R.id.ivDeleteWifi).performClick();
        assertEquals("添加考勤wifi", ((TextView) row(activity, 0).findViewById(R.id.tv_add_wifi)).getText().toString());

        // a place picked on the map is named and added
        Intent picked = new Intent().putExtra(SettingsActivity.LONGITUDE, 119.30).putExtra(SettingsActivity.LATITUDE, 26.08)
                .putExtra(SettingsActivity.ADDRESS, "鼓楼区八一七路2号").putExtra(SettingsActivity.TITLE, "东街口");
        // the picker (route app_gaoDeLocationActivity) answers the add-location request
        activity.onActivityResult(SettingsActivity.REQUEST_TO_SEND_LOCATION, Activity.RESULT_OK, picked);
        android.app.Dialog name = dialog(activity, null);
        assertEquals("东街口", ((EditText) name.findViewById(R.id.sign_address_title)).getHint().toString());
        ((EditText) name.findViewById(R.id.sign_address_title)).setText("分部");
        press(name, "确定");
        assertEquals(2, ((ListView) activity.findViewById(R.id.tv_location_name)).getAdapter().getCount());
        assertEquals("分部", ((TextView) row(activity, 1).findViewById(R.id.tv_set_signin_location_1)).getText().toString());

        AttendanceSetEvent saved = server.next(AttendanceSetEvent.class, new Runnable() {
            public void run() {
                CheckinServer.tap(activity.findViewById(R.id.title_cancel_btn));
            }
        });
        assertEquals(AttendanceSetEvent.SET_SUCCESS, saved.getCode());
        assertEquals("考勤规则设置成功", ShadowToast.getTextOfLatestToast());

        mgr.deInit();
        AttendanceRulesBean onServer = server.next(AttendanceGetRulesEvent.class, new Runnable() {
            public void run() {
                mgr.getAttendanceRules();
            }
        }).getRules();
        assertEquals("8:30", onServer.getTime().getBegin());
        assertEquals(5, onServer.getTime().getTime_details().size());
        assertEquals(2, onServer.getLocation_wifis().size());
        assertEquals("", onServer.getLocation_wifis().get(0).getWifi_name());
        assertEquals("分部", onServer.getLocation_wifis().get(1).getLocation_name());
        assertEquals(200, onServer.getLocation_wifis().get(1).getScope());
        assertEquals(26.08, onServer.getLocation_wifis().get(1).getLatitude(), 1e-9);
    }

    @Test
    public void theWifiChosenForAPlaceIsShownOnIt() throws Exception {
        teamRules();
        SettingsActivity activity = open();
        CheckinServer.tap(row(activity, 0).findViewById(R.id.tv_add_wifi));
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddWifiActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals(3, asked.getIntExtra(AddWifiActivity.LOC_WIFI_ID, -1));
        assertEquals("aa:bb:cc:00:00:01", asked.getStringExtra(AddWifiActivity.LOC_WIFI_MAC));

        ScanResult guest = new ScanResult();
        guest.SSID = "guest";
        guest.BSSID = "aa:bb:cc:00:00:02";
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra(AddWifiActivity.SELECT_WIFI, guest).putExtra(AddWifiActivity.LOC_WIFI_ID, 3));
        assertEquals("wifi：guest", ((TextView) row(activity, 0).findViewById(R.id.tv_add_wifi)).getText().toString());
    }

    @Test
    public void withoutRulesTheAdminIsToldToSetThem() {
        SettingsActivity activity = open();
        android.app.Dialog warning = dialog(activity, null);
        assertTrue(warning.isShowing());
        assertTrue(find(warning.getWindow().getDecorView(), "知道了") != null);
        assertEquals(0, ((ListView) activity.findViewById(R.id.tv_location_name)).getAdapter().getCount());
    }
}

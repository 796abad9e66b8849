package com.evrerel.ercs.checkin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.ercs.checkin.TestMain;
import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;

import weex.test.com.moudle_checkin.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckinScreensTest {

    private static ScanResult wifi(String ssid, String bssid) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = bssid;
        return r;
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void addWifiHandsBackTheTickedNetworkForThePlace() {
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        ScanResult office = wifi("office", "aa:bb:cc:00:00:01");
        ScanResult guest = wifi("guest", "aa:bb:cc:00:00:02");
        shadowOf(wm).setScanResults(Arrays.asList(office, guest));
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setBSSID(guest.BSSID);
        shadowOf(wm).setConnectionInfo(connected);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddWifiActivity.class)
                .putExtra(AddWifiActivity.LOC_WIFI_ID, 5).putExtra(AddWifiActivity.LOC_WIFI_MAC, office.BSSID);
        AddWifiActivity activity = Robolectric.buildActivity(AddWifiActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.tv_wifi_name);
        assertEquals(2, list.getAdapter().getCount());
        // the place's present Wi-Fi is ticked; the connected one is marked
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.ck_wifi)).isChecked());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_wifi_current).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_wifi_current).getVisibility());
        assertEquals("guest", ((TextView) row(list, 1).findViewById(R.id.tv_wifi_list)).getText().toString());

        row(list, 1).findViewById(R.id.ck_wifi).performClick();
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.ck_wifi)).isChecked());
        activity.findViewById(R.id.title_confirm_btn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(5, data.getIntExtra(AddWifiActivity.LOC_WIFI_ID, -1));
        assertEquals(guest.BSSID, ((ScanResult) data.getParcelableExtra(AddWifiActivity.SELECT_WIFI)).BSSID);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addWifiWithNothingScannedWarnsAndUntickingSendsNoNetwork() {
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        shadowOf(wm).setScanResults(new ArrayList<ScanResult>());
        AddWifiActivity empty = Robolectric.buildActivity(AddWifiActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_nowifi_warming).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.title_confirm_btn).getVisibility());

        ScanResult office = wifi("office", "aa:bb:cc:00:00:01");
        shadowOf(wm).setScanResults(Arrays.asList(office));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddWifiActivity.class)
                .putExtra(AddWifiActivity.LOC_WIFI_MAC, office.BSSID);
        AddWifiActivity activity = Robolectric.buildActivity(AddWifiActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.tv_wifi_name);
        row(list, 0).findViewById(R.id.ck_wifi).performClick();
        activity.findViewById(R.id.title_confirm_btn).performClick();
        Intent data = shadowOf(activity).getResultIntent();
        assertNull(data.getParcelableExtra(AddWifiActivity.SELECT_WIFI));
        assertEquals(-1, data.getIntExtra(AddWifiActivity.LOC_WIFI_ID, 0));
    }

    private static AttendanceRulesBean rules(String begin, String end, int... days) {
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
        return rules;
    }

    @Test
    public void rulesShowTheWorkingTimeAndDaysInTheirOrder() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AttendanceRulesActivity.showActivity(from, rules("08:30", "17:30", 2, 4, 1, 9));
        Intent started = shadowOf(from).getNextStartedActivity();
        AttendanceRulesActivity activity = Robolectric.buildActivity(AttendanceRulesActivity.class, started).setup().get();
        assertEquals("上班时间：08:30", ((TextView) activity.findViewById(R.id.tv_begin)).getText().toString());
        assertEquals("下班时间：17:30", ((TextView) activity.findViewById(R.id.tv_end)).getText().toString());
        // held order, Sunday is 1, and a day outside 1..7 is left out
        assertEquals("考勤日：周一、周三、周日", ((TextView) activity.findViewById(R.id.tv_week)).getText().toString());
        activity.findViewById(R.id.cover).performClick();
        assertTrue(activity.isFinishing());

        AttendanceRulesActivity.showActivity(from, rules("09:00", "18:00"));
        AttendanceRulesActivity none = Robolectric.buildActivity(AttendanceRulesActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("考勤日：", ((TextView) none.findViewById(R.id.tv_week)).getText().toString());
    }

    @Test
    public void reminderAlertRingsAndLeadsToTheCheckIn() {
        TestMain.register(false);
        AlarmAlertActivty.startActivity(RuntimeEnvironment.getApplication(), AlarmAlertActivty.WORK_OFF);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        AlarmAlertActivty activity = Robolectric.buildActivity(AlarmAlertActivty.class, started).setup().get();
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        Dialog dialog = activity.getFragmentManager().findFragmentByTag("TitleConfirmDialog") == null ? null
                : ((android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("TitleConfirmDialog")).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.work_off_tip),
                ((TextView) dialog.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_msg)).getText().toString());
        dialog.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_ok_btn).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), main.getComponent().getClassName());
        assertEquals(9, main.getIntExtra("notification_type", -1));
        assertTrue(activity.isFinishing());

        Intent onWork = new Intent(RuntimeEnvironment.getApplication(), AlarmAlertActivty.class);
        AlarmAlertActivty first = Robolectric.buildActivity(AlarmAlertActivty.class, onWork).setup().get();
        first.getFragmentManager().executePendingTransactions();
        Dialog tip = ((android.app.DialogFragment) first.getFragmentManager().findFragmentByTag("TitleConfirmDialog")).getDialog();
        assertEquals(first.getString(R.string.work_on_tip),
                ((TextView) tip.findViewById(com.evrerel.ercs.tech.view.R.id.dialog_msg)).getText().toString());
    }
}

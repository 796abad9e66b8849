/*
 * Robolectric tests for the admin's attendance settings screen, reached from the check-in screen's
 * menu. The helper open() optionally gives the team Monday-to-Friday rules with one office, taps
 * the settings entry and returns the screen. Dialogs are found by walking the support fragment
 * manager, and their buttons and lists are reached by searching the view tree. Edits go to the
 * server through save(), which taps the save button, waits for the set event, and reads the rules
 * back as the server now holds them. Results from the map picker and the Wi-Fi picker are handed
 * back by hand with receiveResult.
 */
package com.evrerel.ercs.checkin.activity;

import android.app.Activity;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.evrerel.ercs.checkin.CheckinRun;
import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.checkin.event.AttendanceGetRulesEvent;
import com.evrerel.ercs.checkin.event.AttendanceSetEvent;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.yqx.location.GaoDeLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import weex.test.com.moudle_checkin.R;

import static com.evrerel.ercs.checkin.CheckinRun.LAT;
import static com.evrerel.ercs.checkin.CheckinRun.LON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The admin's attendance settings, opened from the check-in screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private CheckinRun run;

    @Before
    public void setUp() throws Exception {
        run = new CheckinRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * With teamRules false no rules are set, so the team has no check-in places; the last test
     * relies on this to get the warning dialog.
     */
    private SettingsActivity open(boolean teamRules) throws Exception {
        if (teamRules) {
            // Week days 2 to 6 are Monday to Friday, with Sunday as 1, so the days label starts as
            // 周一 to 周五.
            run.setRules(CheckinRun.rules("09:00", "18:00", true, 2, 3, 4, 5, 6));
        }
        CheckinRun.tap(run.attendance().findViewById(R.id.tv_settings));
        return run.next(SettingsActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the row afresh from the adapter with no recycled view, so it always shows the
     * adapter's present data; tests call it again after every edit instead of keeping an old row.
     */
    private static View row(SettingsActivity a, int position) {
        ListView list = (ListView) a.findViewById(R.id.tv_location_name);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Runs pending fragment transactions and idles the main looper so a dialog shown a moment ago
     * is attached and showing. It returns the last matching DialogFragment's dialog, and null if
     * none matches. A null tag matches any tag.
     */
    private static android.app.Dialog dialog(SettingsActivity a, String tag) {
        a.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        android.app.Dialog found = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && (tag == null || tag.equals(f.getTag())) && ((DialogFragment) f).getDialog().isShowing()) {
                found = ((DialogFragment) f).getDialog();
            }
        }
        return found;
    }

    /** Ticks the items of the dialog's list. */
    private static void pick(android.app.Dialog dialog, int... positions) {
        // performItemClick with the position as id goes through the list's choice mode, so in a
        // multiple-choice list each call toggles that item and in a single-choice list it selects
        // it.
        ListView list = (ListView) find(dialog.getWindow().getDecorView(), ListView.class, null);
        for (int p : positions) {
            list.performItemClick(null, p, p);
        }
    }

    /** The dialog's button with that word. */
    private static void press(android.app.Dialog dialog, String word) {
        // Throws if no clickable TextView carries exactly that word. Idling the looper afterward
        // lets the click's work run before the test reads the screen.
        find(dialog.getWindow().getDecorView(), TextView.class, word).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that returns the first match in tree order. When a word is given the
     * matched view is cast to TextView, so type must then be TextView or a subclass. Requiring a
     * click listener skips plain labels that show the same text as a button.
     */
    private static View find(View v, Class<?> type, String word) {
        if (type.isInstance(v) && (word == null || (word.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type, word);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Saves, and the rules as the server now gives them. */
    private AttendanceRulesBean save(final SettingsActivity activity) throws Exception {
        // The save action sits on title_cancel_btn. run.next runs the tap and waits for the
        // AttendanceSetEvent, so the toast is already shown when it is checked.
        AttendanceSetEvent saved = run.next(AttendanceSetEvent.class, new Runnable() {
            public void run() {
                CheckinRun.tap(activity.findViewById(R.id.title_cancel_btn));
            }
        });
        assertEquals(AttendanceSetEvent.SET_SUCCESS, saved.getCode());
        assertEquals("考勤规则设置成功", ShadowToast.getTextOfLatestToast());
        // Fetching the rules again through the manager returns what the server stored, not what
        // the screen holds, so the assertions that follow check the saved state.
        return run.next(AttendanceGetRulesEvent.class, new Runnable() {
            public void run() {
                AttendanceMgr.getInstance().getAttendanceRules();
            }
        }).getRules();
    }

    @Test
    public void theAdminEditsTheTimesDaysRadiusAndWifiAndSavesThem() throws Exception {
        final SettingsActivity activity = open(true);
        assertEquals("周一、周二、周三、周四、周五", text(activity, R.id.tv_signin_set_days));
        assertEquals("09:00", text(activity, R.id.tv_signin_begintime));
        assertEquals("18:00", text(activity, R.id.tv_signin_set_endtime));
        // Row 0 is the office from the rules that open(true) set: named 总部, with a radius of 200
        // metres and the Wi-Fi office.
        View office = row(activity, 0);
        assertEquals("总部", ((TextView) office.findViewById(R.id.tv_set_signin_location_1)).getText().toString());
        assertEquals("200米", ((TextView) office.findViewById(R.id.tv_signin_set_distance)).getText().toString());
        assertEquals("wifi：office", ((TextView) office.findViewById(R.id.tv_add_wifi)).getText().toString());

        // begin at 8:30
        CheckinRun.tap(activity.findViewById(R.id.rl_signin_set_begintime));
        android.app.Dialog time = dialog(activity, "DATETIME_FRAGMENT");
        TimePicker picker = (TimePicker) time.findViewById(R.id.timePicker);
        picker.setHour(8);
        picker.setMinute(30);
        press(time, "确定");
        // The hour is shown without a leading zero, and the server keeps the same text, as the
        // check on getBegin() below shows.
        assertEquals("8:30", text(activity, R.id.tv_signin_begintime));

        // the days' list opens on the days set: Monday off, Saturday on
        CheckinRun.tap(activity.findViewById(R.id.rl_signin_set_days));
        android.app.Dialog days = dialog(activity, null);
        ListView dayList = (ListView) find(days.getWindow().getDecorView(), ListView.class, null);
        assertEquals(7, dayList.getAdapter().getCount());
        // List positions are week_day minus one, so position 0 is Sunday. Days 2 to 6 are ticked
        // at positions 1 to 5, Monday and Friday are on, and Saturday at 6 is off.
        assertTrue(dayList.isItemChecked(1) && dayList.isItemChecked(5) && !dayList.isItemChecked(6));
        // Toggling position 1 turns Monday off and toggling 6 turns Saturday on, which leaves days
        // 3 to 7; that is the list checked against the server at the end.
        pick(days, 1, 6);
        press(days, "确定");
        assertEquals("周二、周三、周四、周五、周六", text(activity, R.id.tv_signin_set_days));

        // the office's radius opens on 200 m and is set to 500 m
        row(activity, 0).findViewById(R.id.rl_distance).performClick();
        android.app.Dialog radius = dialog(activity, null);
        ListView radii = (ListView) find(radius.getWindow().getDecorView(), ListView.class, null);
        // The radius list has 11 choices, and 200 metres sits at position 2; position 5 gives the
        // 500米 checked below.
        assertEquals(11, radii.getAdapter().getCount());
        assertEquals(2, radii.getCheckedItemPosition());
        pick(radius, 5);
        press(radius, "确定");
        assertEquals("500米", ((TextView) row(activity, 0).findViewById(R.id.tv_signin_set_distance)).getText().toString());

        // the office's Wi-Fi is taken off
        row(activity, 0).findViewById(R.id.ivDeleteWifi).performClick();
        assertEquals("添加考勤wifi", ((TextView) row(activity, 0).findViewById(R.id.tv_add_wifi)).getText().toString());

        AttendanceRulesBean onServer = save(activity);
        assertEquals("8:30", onServer.getTime().getBegin());
        assertEquals("18:00", onServer.getTime().getEnd());
        assertEquals(Arrays.asList(3, 4, 5, 6, 7), weekDays(onServer));
        assertEquals(500, onServer.getLocation_wifis().get(0).getScope());
        assertEquals("", onServer.getLocation_wifis().get(0).getWifi_name());
    }

    /**
     * Collects week_day values in the order the server returns them, so the comparison with the
     * expected list also checks their order.
     */
    private static java.util.List<Integer> weekDays(AttendanceRulesBean rules) {
        java.util.List<Integer> days = new ArrayList<>();
        for (AttendanceRulesBean.TimeBean.TimeDetailsBean d : rules.getTime().getTime_details()) {
            days.add(d.getWeek_day());
        }
        return days;
    }

    @Test
    public void aPlacePickedOnTheMapThroughTheRouteIsNamedAndAdded() throws Exception {
        CheckinRun.stand(0);
        // The place lies 0.0027 degrees of latitude from LAT, and its latitude is compared with
        // that same sum when the place comes back saved.
        GeocodeSearch.addPlace(new PoiItem("p1", new LatLonPoint(LAT + 0.0027, LON), "东街口", "鼓楼区八一七路2号"));
        SettingsActivity activity = open(true);
        CheckinRun.tap(activity.findViewById(R.id.rl_add_location));
        final GaoDeLocationActivity picker = run.next(GaoDeLocationActivity.class);
        // The picker's list fills in the background, so the test waits until it has two entries;
        // the one at position 1 is the place added above, as the name hint later shows.
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((RecyclerView) picker.findViewById(R.id.rv_location)).getAdapter().getItemCount() == 2;
            }
        }));
        assertEquals("确定", text(picker, R.id.tv_send));
        RecyclerView places = (RecyclerView) picker.findViewById(R.id.rv_location);
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        places.measure(0, 0);
        places.layout(0, 0, 480, 800);
        places.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.location_address_rl).performClick();
        picker.findViewById(R.id.tv_send).performClick();
        assertTrue(picker.isFinishing());
        // no picture of the map for a check-in place
        assertFalse(shadowOf(picker).getResultIntent().hasExtra("imagePath"));
        // Passes the picker's result to the settings screen by hand, as the result of the activity
        // it started.
        shadowOf(activity).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The naming dialog uses the picked place's name only as a hint; the text typed in
        // replaces it as the place's name.
        android.app.Dialog name = dialog(activity, null);
        assertEquals("东街口", ((EditText) name.findViewById(R.id.sign_address_title)).getHint().toString());
        ((EditText) name.findViewById(R.id.sign_address_title)).setText("分部");
        press(name, "确定");
        assertEquals(2, ((ListView) activity.findViewById(R.id.tv_location_name)).getAdapter().getCount());
        assertEquals("分部", ((TextView) row(activity, 1).findViewById(R.id.tv_set_signin_location_1)).getText().toString());

        AttendanceRulesBean.LocationWifisBean added = save(activity).getLocation_wifis().get(1);
        assertEquals("分部", added.getLocation_name());
        assertEquals("鼓楼区八一七路2号", added.getAddress());
        // The new place starts with a radius of 200 metres, since nothing in this test changes it.
        assertEquals(200, added.getScope());
        assertEquals(LAT + 0.0027, added.getLatitude(), 1e-9);
    }

    @Test
    public void theWifiTickedForAPlaceIsShownOnItAndNothingScannedIsSaid() throws Exception {
        // Two networks are seen in the scan, and the device is connected to guest, matched by
        // BSSID, so the two rows can be told apart by the current-network mark.
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        ScanResult office = wifi("office", "aa:bb:cc:00:00:01");
        ScanResult guest = wifi("guest", "aa:bb:cc:00:00:02");
        shadowOf(wm).setScanResults(Arrays.asList(office, guest));
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setBSSID(guest.BSSID);
        shadowOf(wm).setConnectionInfo(connected);
        SettingsActivity activity = open(true);
        CheckinRun.tap(row(activity, 0).findViewById(R.id.tv_add_wifi));
        AddWifiActivity wifis = run.next(AddWifiActivity.class);
        ListView list = (ListView) wifis.findViewById(R.id.tv_wifi_name);
        assertEquals(2, list.getAdapter().getCount());
        // the place's present Wi-Fi is ticked; the connected one is marked
        assertTrue(((CheckBox) wifiRow(list, 0).findViewById(R.id.ck_wifi)).isChecked());
        assertEquals(View.GONE, wifiRow(list, 0).findViewById(R.id.tv_wifi_current).getVisibility());
        assertEquals(View.VISIBLE, wifiRow(list, 1).findViewById(R.id.tv_wifi_current).getVisibility());
        // The ticks behave as a single choice: ticking guest unticks office, so each place keeps
        // one Wi-Fi.
        wifiRow(list, 1).findViewById(R.id.ck_wifi).performClick();
        assertFalse(((CheckBox) wifiRow(list, 0).findViewById(R.id.ck_wifi)).isChecked());
        wifis.findViewById(R.id.title_confirm_btn).performClick();
        assertTrue(wifis.isFinishing());
        // Hands the Wi-Fi picker's result back to the settings screen, which then labels the row
        // with the network that was ticked.
        shadowOf(activity).receiveResult(wifis.getIntent(), shadowOf(wifis).getResultCode(), shadowOf(wifis).getResultIntent());
        assertEquals("wifi：guest", ((TextView) row(activity, 0).findViewById(R.id.tv_add_wifi)).getText().toString());

        // With no networks in the scan, the picker shows its warning and hides the confirm button,
        // so nothing can be picked.
        shadowOf(wm).setScanResults(new ArrayList<ScanResult>());
        CheckinRun.tap(row(activity, 0).findViewById(R.id.tv_add_wifi));
        AddWifiActivity none = run.next(AddWifiActivity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_nowifi_warming).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.title_confirm_btn).getVisibility());
    }

    private static ScanResult wifi(String ssid, String bssid) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = bssid;
        return r;
    }

    private static View wifiRow(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void aTeamWithoutPlacesHasTheAdminToldToSetThem() throws Exception {
        // No rules were set, so the place list is empty and the screen opens a warning dialog with
        // a button labelled 知道了.
        SettingsActivity activity = open(false);
        android.app.Dialog warning = dialog(activity, null);
        assertTrue(warning.isShowing());
        assertTrue(find(warning.getWindow().getDecorView(), TextView.class, "知道了") != null);
        assertEquals(0, ((ListView) activity.findViewById(R.id.tv_location_name)).getAdapter().getCount());
    }
}

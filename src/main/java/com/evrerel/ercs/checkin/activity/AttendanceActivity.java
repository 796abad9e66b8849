/*
 * onCreate shows the device time, applies the cached rules and registers for Wi-Fi changes. It
 * then asks AttendanceMgr for fresh rules and the latest records, and every answer comes back as
 * an event in onEventMainThread. Those events set the shared state (locationId, isWifiConnected,
 * isInLocation, currentAddress), and each change ends in changeSignState, which sets the button
 * and status line. A check-in goes through signIn and waits for AttendanceSignInEvent; record
 * pages go through getMoreRecords and are merged into mList by onRecordsLoaded. onDestroy undoes
 * the tick, the receiver and location watching.
 */
package com.evrerel.ercs.checkin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.checkin.WifiStateListener;
import com.evrerel.ercs.checkin.adapter.AttendanceAdapter;
import com.evrerel.ercs.checkin.bean.AttendanceRecordBean;
import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.checkin.event.AttendanceGetRulesEvent;
import com.evrerel.ercs.checkin.event.AttendanceLocationEvent;
import com.evrerel.ercs.checkin.event.AttendanceRecordsLoadEvent;
import com.evrerel.ercs.checkin.event.AttendanceSignInEvent;
import com.evrerel.ercs.checkin.event.GetCurrentAddressEvent;
import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.tech.util.view.ViewUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import weex.test.com.moudle_checkin.R;

/**
 * 考勤打卡: the clock, the check-in button and the day's check-in records. The user may check in
 * inside a check-in place (its geofence, or its Wi-Fi), or anywhere with the current address when
 * the team has set no place. The rules, statistics, settings and reminder screens open from here.
 * The helpers AttendanceActivity$1 (clock), $2 (paging on scroll), $3 (refresh spinner) and $4
 * (Wi-Fi changes) work on the fields below.
 */
public class AttendanceActivity extends BaseEventActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    final String TAG = "AttendanceActivity";
    /** signin_type of a check-in by the place's Wi-Fi, by its geofence, and outside (no place). */
    public static final int SIGN_BY_WIFI = 13;
    public static final int SIGN_BY_LOCATION = 14;
    public static final int SIGN_OUTSIDE = 15;

    /**
     * The shown clock time, package-private like the other unmarked fields so the helper classes
     * can reach it. It is set from the device in onCreate, then from the server's time with each
     * record page.
     */
    int hour;
    int minute;
    TextView tvClock;
    private TextView tvSignState;
    private TextView btnSign;
    RecyclerView mRecordsListview;
    SwipeRefreshLayout mSwipeLayout;
    /**
     * The adapter holds this same list, so pages are merged into it in place and only
     * notifyDataSetChanged is needed.
     */
    List<AttendanceRecordBean> mList = new ArrayList<>();
    private AttendanceAdapter mAdapter;
    /** More records after the last one, and before the first one. */
    boolean hasMoreRecords;
    boolean hasMoreRecordsBefore;

    /** The check-in place the user is at (its id), by Wi-Fi or by geofence. */
    String locationId;
    boolean isWifiConnected;
    boolean isInLocation;
    /** The team has set no check-in place: check-in anywhere, with the current address. */
    boolean isDefaultSetting;
    /**
     * Only used when isDefaultSetting. It is null until an address arrives and again after a
     * failed lookup, which keeps the button off.
     */
    private String currentAddress;
    /**
     * Set by applyRules, which onCreate calls before any click can reach signIn or placeAddress.
     */
    private AttendanceRulesBean rules;

    /**
     * The clock helper named in the class comment; it is sent a message after every change of hour
     * or minute.
     */
    private final Handler mHandler = new AttendanceActivity$1(this);
    private final Tick tick = new Tick();
    private final WifiStateListener wifiListener = new AttendanceActivity$4(this);
    private final WifiReceiver wifiReceiver = new WifiReceiver();
    private SimpleDialogFragment loadingDialog;

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, AttendanceActivity.class);
        // A Context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is required or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        // initView must come first, because applyRules below uses the list and the sign button it
        // finds.
        initView();
        Calendar now = Calendar.getInstance();
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        mHandler.sendEmptyMessage(1);
        // The first tick comes a minute after start, then each tick reposts itself until onDestroy
        // removes it.
        mHandler.postDelayed(tick, 60 * 1000);

        AttendanceMgr mgr = AttendanceMgr.getInstance();
        // The cached rules are applied at once so the screen works before the fresh ones arrive.
        // They must not be null, because applyRules reads them directly.
        applyRules(mgr.getRules());
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // From API 33 the receiver can be marked not exported: other apps cannot send to it, while
        // this system broadcast still arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wifiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wifiReceiver, filter);
        }
        // The answer comes back as AttendanceGetRulesEvent and, on success, goes through
        // applyRules a second time.
        mgr.getAttendanceRules();
        // Posted so it runs after the swipe layout has been laid out.
        mSwipeLayout.post(new AttendanceActivity$3(this));
        // An empty id with pull-down and no continue asks for the latest page, which replaces the
        // list.
        getMoreRecords("", true, false);
    }

    private void initView() {
        setTitle(getString(R.string.attendance_title));
        initNavigation(0, new Back());
        tvClock = (TextView) findViewById(R.id.tv_clock);
        tvSignState = (TextView) findViewById(R.id.tv_sign_state);
        btnSign = (TextView) findViewById(R.id.btn_sign);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        mRecordsListview = (RecyclerView) findViewById(R.id.rv_records);
        mRecordsListview.setLayoutManager(new LinearLayoutManager(this));
        mRecordsListview.addOnScrollListener(new AttendanceActivity$2(this));
        mSwipeLayout.setOnRefreshListener(this);
        btnSign.setOnClickListener(this);
        findViewById(R.id.tv_rules).setOnClickListener(this);
        findViewById(R.id.tv_statistics).setOnClickListener(this);
        findViewById(R.id.tv_remind).setOnClickListener(this);
        View settings = findViewById(R.id.tv_settings);
        IMain main = MediatorHelper.getModuleApi(IMain.class);
        // only the team's administrators set the rules
        settings.setVisibility(main != null && main.isAdministrator() ? View.VISIBLE : View.GONE);
        settings.setOnClickListener(this);
    }

    /** Takes the rules: which places count, and so how the user's position is watched. */
    private void applyRules(AttendanceRulesBean newRules) {
        rules = newRules;
        AttendanceMgr mgr = AttendanceMgr.getInstance();
        // No places at all, whether null or an empty list, switches to check-in anywhere.
        isDefaultSetting = rules.getLocation_wifis() == null || rules.getLocation_wifis().isEmpty();
        // Geofence watching restarts below, so the in-place flag waits for a fresh entry event.
        isInLocation = false;
        // the records (and a leave or trip heading them) stay when rules come in after them
        if (mAdapter == null) {
            mAdapter = new AttendanceAdapter(mList, this, isDefaultSetting);
            mRecordsListview.setAdapter(mAdapter);
        } else {
            mAdapter.setOutSide(isDefaultSetting);
            mAdapter.notifyDataSetChanged();
        }
        // Always removed first: applyRules runs once with the cached rules and again with the
        // fresh ones, and each pass with places registers a new AMapLocationClient.
        mgr.unregistLocationgBroadcast(this);
        if (isDefaultSetting) {
            mgr.getCurrentAddress(this);
        } else {
            mgr.registLocationBroadcast(this, new AMapLocationClient(this), new AMapLocationClientOption());
        }
        int wifiPlace = mgr.checkWifi(this);
        // checkWifi gives the place id of the current Wi-Fi, or -1; on place 7, locationId becomes
        // "7". Off the place Wi-Fi, locationId keeps its old value.
        isWifiConnected = wifiPlace != -1;
        if (isWifiConnected) {
            locationId = wifiPlace + "";
        }
        changeSignState();
    }

    /** Shows whether and how the user can check in now. */
    void changeSignState() {
        String place = placeName(locationId);
        if (isWifiConnected || isInLocation) {
            btnSign.setEnabled(true);
            tvSignState.setText(getString(R.string.attendance_in_place, place == null ? "" : place));
        } else if (isDefaultSetting) {
            btnSign.setEnabled(!TextUtils.isEmpty(currentAddress));
            tvSignState.setText(TextUtils.isEmpty(currentAddress) ? getString(R.string.attendance_locating) : currentAddress);
        } else {
            btnSign.setEnabled(false);
            tvSignState.setText(R.string.attendance_out_of_place);
        }
    }

    private String placeName(String id) {
        // Ids are compared as strings because locationId is a String. The result is null when
        // rules, places or id are missing, or when nothing matches.
        if (rules == null || rules.getLocation_wifis() == null || id == null) return null;
        for (AttendanceRulesBean.LocationWifisBean p : rules.getLocation_wifis()) {
            if (id.equals(p.getId() + "")) return p.getLocation_name();
        }
        return null;
    }

    private String placeAddress(String id) {
        for (AttendanceRulesBean.LocationWifisBean p : rules.getLocation_wifis()) {
            if (id.equals(p.getId() + "")) return p.getAddress();
        }
        return "";
    }

    /**
     * A page of records next to the record id (empty: the latest page): before it when isPullDown,
     * after it otherwise; isContinue adds the page to the list instead of replacing it.
     */
    void getMoreRecords(String id, boolean isPullDown, boolean isContinue) {
        // Pages hold 20 records. isPullDown picks "before" or "after", and it is passed on to the
        // request together with isContinue.
        AttendanceMgr.getInstance().getAttendanceRecords(id, isPullDown ? "before" : "after", "20", isPullDown, isContinue);
    }

    @Override
    public void onRefresh() {
        // A pull on the swipe layout always reloads the latest page and replaces the list.
        getMoreRecords("", true, false);
    }

    @Override
    public void onClick(View v) {
        if (!ViewUtil.canClick()) return;
        int id = v.getId();
        if (id == R.id.btn_sign) {
            signIn();
        } else if (id == R.id.tv_rules) {
            AttendanceRulesActivity.showActivity(this, rules);
        } else if (id == R.id.tv_statistics) {
            StatisticsActivity.showActivity(this);
        } else if (id == R.id.tv_settings) {
            SettingsActivity.showActivity(this);
        } else if (id == R.id.tv_remind) {
            WarmingSetActivity.showActivity(this);
        }
    }

    private void signIn() {
        AttendanceMgr mgr = AttendanceMgr.getInstance();
        if (isWifiConnected || isInLocation) {
            // When both hold, Wi-Fi wins: on the place's Wi-Fi and inside its geofence, the
            // check-in is SIGN_BY_WIFI. The address sent is the place's, not the device's.
            mgr.signIn(locationId, isWifiConnected ? SIGN_BY_WIFI : SIGN_BY_LOCATION, placeAddress(locationId));
        } else if (isDefaultSetting && !TextUtils.isEmpty(currentAddress)) {
            mgr.signIn("", SIGN_OUTSIDE, currentAddress);
        } else {
            // Nothing is allowed: no request is sent, no dialog appears, and the button stays as
            // it is.
            return;
        }
        // The button stays off until AttendanceSignInEvent calls changeSignState.
        btnSign.setEnabled(false);
        loadingDialog = DialogFactory.getLoadingDialog(this, getString(R.string.attendance_signing));
        loadingDialog.show();
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof AttendanceGetRulesEvent) {
            AttendanceGetRulesEvent e = (AttendanceGetRulesEvent) event;
            // A failed fetch keeps the rules already applied.
            if (e.getResult() == AttendanceGetRulesEvent.RESULT_SUCCESS) {
                applyRules(AttendanceMgr.getInstance().getRules());
            }
        } else if (event instanceof AttendanceLocationEvent) {
            AttendanceLocationEvent e = (AttendanceLocationEvent) event;
            if (e.getResult() == AttendanceLocationEvent.RESULT_IN) {
                isInLocation = true;
                // On the place's Wi-Fi, locationId stays the Wi-Fi's place, so a geofence event
                // does not replace it.
                if (!isWifiConnected) locationId = e.getLocationId();
            } else if (e.getResult() == AttendanceLocationEvent.RESULT_OUT
                    && (e.getLocationId() == null || e.getLocationId().equals(locationId))) {
                isInLocation = false;
            }
            changeSignState();
        } else if (event instanceof GetCurrentAddressEvent) {
            GetCurrentAddressEvent e = (GetCurrentAddressEvent) event;
            // A failed lookup clears the address, which turns anywhere check-in off.
            currentAddress = e.getResult() == GetCurrentAddressEvent.RESULT_SUCCESS ? e.getAddress() : null;
            changeSignState();
        } else if (event instanceof AttendanceSignInEvent) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            // Sets the button from the current place state, whatever the result.
            changeSignState();
            int result = ((AttendanceSignInEvent) event).getResult();
            if (result == AttendanceSignInEvent.RESULT_SUCCESS) {
                Toast.makeText(this, R.string.attendance_sign_success, Toast.LENGTH_SHORT).show();
                // Reloads the latest page so the new record shows.
                getMoreRecords("", true, false);
            } else if (result == AttendanceSignInEvent.RESULT_DEVICE_COLLISION) {
                Toast.makeText(this, R.string.attendance_device_collision, Toast.LENGTH_SHORT).show();
            } else if (result == AttendanceSignInEvent.RESULT_FREQUENT_OPERATION) {
                Toast.makeText(this, R.string.attendance_frequent, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.attendance_sign_failed, Toast.LENGTH_SHORT).show();
            }
        } else if (event instanceof AttendanceRecordsLoadEvent) {
            onRecordsLoaded((AttendanceRecordsLoadEvent) event);
        }
    }

    private void onRecordsLoaded(AttendanceRecordsLoadEvent e) {
        // The spinner stops for every answer, error or not.
        mSwipeLayout.setRefreshing(false);
        if (e.getResult() == AttendanceRecordsLoadEvent.RESULT_ERROR) {
            Toast.makeText(this, R.string.attendance_records_failed, Toast.LENGTH_SHORT).show();
            // On error, the list and the paging flags stay as they were.
            return;
        }
        setClock(e.getTime());
        List<AttendanceRecordBean> page = e.getList() == null ? new ArrayList<AttendanceRecordBean>() : e.getList();
        if (!e.isContinue()) {
            mList.clear();
            mList.addAll(page);
            hasMoreRecordsBefore = e.isHasMoreRecords();
            // A fresh latest page has nothing after it; only older records can follow.
            hasMoreRecords = false;
        } else if (e.getResult() == AttendanceRecordsLoadEvent.PULL_DOWN_RESULT_SUCCESS) {
            // Older records go on top, in front of the first one shown; otherwise newer records go
            // below the last one.
            mList.addAll(0, page);
            hasMoreRecordsBefore = e.isHasMoreRecords();
        } else {
            mList.addAll(page);
            hasMoreRecords = e.isHasMoreRecords();
        }
        mAdapter.setContactStates(e.getContactStates());
        mAdapter.notifyDataSetChanged();
    }

    /** The clock follows the server's time (res_time, its HH:mm part) where the answer has one. */
    private void setClock(String serverTime) {
        // Takes the first H:mm or HH:mm in the text: "08:05:30" gives hour 8 and minute 5. Without
        // a match the clock keeps its time.
        Matcher m = serverTime == null ? null : Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(serverTime);
        if (m != null && m.find()) {
            hour = Integer.parseInt(m.group(1));
            minute = Integer.parseInt(m.group(2));
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onDestroy() {
        // The tick reposts itself every minute, so it must be removed here or the handler keeps
        // running it after the activity is gone.
        mHandler.removeCallbacks(tick);
        unregisterReceiver(wifiReceiver);
        AttendanceMgr.getInstance().unregistLocationgBroadcast(this);
        super.onDestroy();
    }

    // Named rather than anonymous: the numbered names AttendanceActivity$1..$4 are taken.
    class Back extends AppBarCallback {
        @Override
        public void leftClickCallBack() {
            finish();
        }
    }

    /** Moves the clock on by a minute, every minute. */
    class Tick implements Runnable {
        @Override
        public void run() {
            minute++;
            mHandler.sendEmptyMessage(1);
            mHandler.postDelayed(this, 60 * 1000);
        }
    }

    class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The network-state broadcast carries the Wi-Fi NetworkInfo; only its connection state
            // goes on to wifiListener.
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                wifiListener.wifiStateChange(info.getState());
            }
        }
    }
}

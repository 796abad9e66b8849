/*
 * Screen that lists the access points from the device's last Wi-Fi scan and lets the user tick one
 * by BSSID. It then returns that access point and an id to the caller. onCreate reads the scan
 * results and the current connection from WifiManager, binds them to WifiAdapter and reads the
 * preselected id and BSSID from the launching intent. The adapter and onClick share the list,
 * wifiInfo and loc_wifi_mac fields. Each advised method (onCreate, initView, finishActivity,
 * onClick, access$000) only builds a join point and hands a closure to LogAspect.testDebugLog. Its
 * actual work sits in the matching static _aroundBody method, which runs when the advice proceeds.
 */
package com.evrerel.ercs.checkin.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.BaseActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import weex.test.com.moudle_checkin.R;

/**
 * 考勤wifi选择页面
 */
public class AddWifiActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AddWifiActivity";
    public static final int REQUEST_WIFI_SELECT = 1001;
    /**
     * Intent extra keys: LOC_WIFI_ID and LOC_WIFI_MAC are read from the launching intent,
     * LOC_WIFI_ID is sent back in the result, and SELECT_WIFI carries the matched ScanResult back.
     */
    public final static String SELECT_WIFI = "select_wifi";
    public final static String LOC_WIFI_ID = "loc_wifi_id";
    public final static String LOC_WIFI_MAC = "loc_wifi_mac";

    /**
     * Join-point descriptors, one per advised method. They must be filled by ajc$preClinit before
     * any wrapper passes them to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    static JoinPoint.StaticPart ajc$tjp_4 = null;

    /**
     * Preselected id from the launching intent, -1 when absent; it is returned unchanged on
     * confirm.
     */
    int loc_wifi_id = -1;
    /**
     * BSSID of the ticked row, or null when none is ticked. It is seeded from the intent, changed
     * by the row checkbox listener and matched against list on confirm.
     */
    String loc_wifi_mac = null;
    Button btnConfirm;

    private ListView listView_wifi;
    WifiManager wifiManager;
    /**
     * Scan results taken in onCreate; may be null or empty, in which case the adapter reports zero
     * rows.
     */
    List<ScanResult> list;
    /**
     * Current connection; setData compares its BSSID with each row to flag the network the device
     * is on.
     */
    WifiInfo wifiInfo;
    private TextView rl_nowifi_warming;

    static {
        // Runs once at class load, so the descriptors exist before the first lifecycle call.
        ajc$preClinit();
    }

    // 各方法体均经 LogAspect 环绕执行，此处登记各连接点
    private static void ajc$preClinit() {
        // Each StaticPart records the kind, modifier string, name, declaring type, parameter types
        // and names, and return type of one advised method for the advice to report.
        Factory factory = new Factory("AddWifiActivity.java", AddWifiActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.checkin.activity.AddWifiActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 46);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView", "com.evrerel.ercs.checkin.activity.AddWifiActivity", "", "", "",
                "void"), 70);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "finishActivity", "com.evrerel.ercs.checkin.activity.AddWifiActivity", "", "",
                "", "void"), 81);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.checkin.activity.AddWifiActivity",
                "android.view.View", "view", "", "void"), 99);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$000", "com.evrerel.ercs.checkin.activity.AddWifiActivity",
                "com.evrerel.ercs.checkin.activity.AddWifiActivity", "x0", "", "void"), 29);
    }

    /**
     * Static bridge that the anonymous navigation listener uses to reach the private
     * finishActivity. Because both are advised, a navigation click passes through the advice
     * twice.
     */
    static void access$000(AddWifiActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, null, null, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {activity, point};
            aspect.testDebugLog(new AddWifiActivity$AjcClosure9(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // Rethrows whatever the advice or body threw without wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    static final void _access$000_aroundBody8(AddWifiActivity activity, JoinPoint point) {
        activity.finishActivity();
    }

    static final void onCreate_aroundBody0(AddWifiActivity ajc$this, Bundle savedInstanceState, JoinPoint point) {
        // super$onCreate reaches Activity.onCreate from this static body, which cannot call super
        // itself.
        ajc$this.super$onCreate(savedInstanceState);
        ajc$this.setContentView(R.layout.activity_attendance_wifi);
        // initView must come before setAdapter below, because it is what assigns listView_wifi.
        ajc$this.initView();
        ajc$this.wifiManager = (WifiManager) ajc$this.getSystemService(Context.WIFI_SERVICE);
        ajc$this.btnConfirm = (Button) ajc$this.findViewById(R.id.title_confirm_btn);
        ajc$this.rl_nowifi_warming = (TextView) ajc$this.findViewById(R.id.rl_nowifi_warming);
        // getScanResults returns the last completed scan and no new scan is started here, so the
        // list may be empty or null.
        ajc$this.list = ajc$this.wifiManager.getScanResults();
        // With no results, the warning shows and the confirm button is hidden, so the user cannot
        // confirm from an empty list.
        if (null==ajc$this.list||ajc$this.list.isEmpty()){
            ajc$this.rl_nowifi_warming.setVisibility(View.VISIBLE);
            ajc$this.btnConfirm.setVisibility(View.GONE);
        }
        // The adapter is an inner instance and reads list, wifiInfo and loc_wifi_mac straight from
        // this activity.
        WifiAdapter mAdapter = ajc$this.new WifiAdapter(ajc$this);
        ajc$this.listView_wifi.setAdapter(mAdapter);
        // setData dereferences wifiInfo, so it has to be set before rows are bound.
        ajc$this.wifiInfo = ajc$this.wifiManager.getConnectionInfo();
        ajc$this.btnConfirm.setOnClickListener(ajc$this);

        // loc_wifi_mac seeds which row starts ticked; loc_wifi_id is only carried through to the
        // result.
        ajc$this.loc_wifi_id = ajc$this.getIntent().getIntExtra(LOC_WIFI_ID, -1);
        ajc$this.loc_wifi_mac = ajc$this.getIntent().getStringExtra(LOC_WIFI_MAC);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The state array order (this, savedInstanceState, point) must match what
            // AddWifiActivity$AjcClosure1.run unpacks.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, savedInstanceState, point};
            aspect.testDebugLog(new AddWifiActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void initView_aroundBody2(final AddWifiActivity ajc$this, JoinPoint point) {
        ajc$this.setTitle("添加考勤wifi");
        // A navigation click goes through access$000 to finishActivity, closing the screen without
        // setResult, so the caller receives RESULT_CANCELED.
        ajc$this.initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWifiActivity.access$000(ajc$this);
            }
        });
        ajc$this.listView_wifi = (ListView) ajc$this.findViewById(R.id.tv_wifi_name);
    }

    protected void initView() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new AddWifiActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void finishActivity() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new AddWifiActivity$AjcClosure5(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void finishActivity_aroundBody4(AddWifiActivity ajc$this, JoinPoint point) {
        // Finishes with no result set, unlike the confirm path.
        ajc$this.finish();
    }

    static final void onClick_aroundBody6(AddWifiActivity ajc$this, View v, JoinPoint point) {
        // Only the confirm button is handled; any other view passed here does nothing.
        int id = v.getId();
        if (id == R.id.title_confirm_btn) {
            Intent intent = new Intent();
            // 遍历list，若有与选中mac相同的wifi则一并返回
            if (!TextUtils.isEmpty(ajc$this.loc_wifi_mac)) {
                for (ScanResult result : ajc$this.list) {
                    if (ajc$this.loc_wifi_mac.equals(result.BSSID)) {
                        intent.putExtra(SELECT_WIFI, result);
                        break;
                    }
                }
            }
            intent.putExtra(LOC_WIFI_ID, ajc$this.loc_wifi_id);
            // RESULT_OK is sent even when no access point was chosen, so callers must check
            // whether SELECT_WIFI is present.
            ajc$this.setResult(RESULT_OK, intent);
            ajc$this.finish();

        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, v);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.testDebugLog(new AddWifiActivity$AjcClosure7(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked ones included, is thrown
     * unchanged from methods that declare none. The RuntimeException return type only lets callers
     * write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Inner, non-static adapter so each row reads the activity's current fields rather than a
     * copy.
     */
    class WifiAdapter extends BaseAdapter {

        private Context mContext;

        public WifiAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // Null-safe count; returning 0 keeps the ListView from calling getItem or getView on a
            // null list.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // A row layout is inflated only when no recycled view is offered.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wifi_list, parent, false);
            }
            // The holder is built once per inflated row and kept as its tag, so later binds skip
            // findViewById.
            if (convertView.getTag() == null) {
                holder = new ViewHolder();
                holder.tvWifi = (TextView) convertView.findViewById(R.id.tv_wifi_list);
                holder.tvMac = (TextView) convertView.findViewById(R.id.tv_wifi_mac);
                holder.tvWifiWarming = (TextView) convertView.findViewById(R.id.tv_wifi_current);
                holder.ck = (CheckBox) convertView.findViewById(R.id.ck_wifi);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A new listener is set on every bind so that position refers to the row's current
            // item, not the one a recycled view showed before.
            holder.ck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox ckbox = (CheckBox) v;
                    // The CheckBox has already toggled before onClick runs, so isChecked is the
                    // new state. Ticking stores this row's BSSID and unticking clears it.
                    // notifyDataSetChanged then rebinds every row so setData unticks the others,
                    // keeping at most one tick.
                    if (ckbox.isChecked()) {
                        ckbox.setChecked(true);
                        loc_wifi_mac = list.get(position).BSSID;
                    } else {
                        ckbox.setChecked(false);
                        loc_wifi_mac = null;
                    }
                    notifyDataSetChanged();
                }
            });
            setData(holder, position);
            return convertView;
        }

        private void setData(ViewHolder holder, int position) {
            ScanResult scanResult = list.get(position);
            // Both branches are needed because a recycled view may still carry the previous row's
            // tick.
            if (loc_wifi_mac != null && scanResult.BSSID.equals(loc_wifi_mac)) {
                holder.ck.setChecked(true);
            } else {
                holder.ck.setChecked(false);
            }
            // Shows the current-connection marker only on the row whose BSSID matches the
            // connected access point.
            if (scanResult.BSSID.equals(wifiInfo.getBSSID())) {
                holder.tvWifiWarming.setVisibility(View.VISIBLE);
            } else {
                holder.tvWifiWarming.setVisibility(View.GONE);
            }
            holder.tvWifi.setText(scanResult.SSID);
            holder.tvMac.setText(scanResult.BSSID);
            // Logs the SSID on every bind, including rebinds after each tick.
            MyLogger.getLogger(TAG).i("SSID=" + scanResult.SSID);
        }


        /**
         * Cached child views of one row, stored as the row's tag.
         */
        class ViewHolder {
            TextView tvWifi;
            TextView tvMac;
            TextView tvWifiWarming;
            CheckBox ck;
        }
    }

    /**
     * Bridge that lets the static onCreate body invoke the superclass onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}

package com.evrerel.ercs.checkin.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.checkin.activity.AlarmAlertActivty;
import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.checkin.bean.ContactStates;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 考勤管理: the team's rules (fetched, set, kept in the preferences), the check-in records and the
 * check-in itself, the statistics, the daily reminders, and where the user is (the geofences of the
 * check-in places, the connected Wi-Fi, the current address). Results reach the screens as events
 * posted by the response handlers AttendanceMgr$1..$10. Every body runs through LogAspect's
 * debug-log advice, in the closure AttendanceMgr$AjcClosureN that calls its *_aroundBodyN.
 */
public class AttendanceMgr {
    private static final String TAG = "AttendanceMgr";
    /** Whether the check-in reminders ring; saved per account. */
    public static boolean NOTIFY_SHOW_WRAN = true;
    /** Minutes before the working time begins that the on-work reminder rings. */
    public static final int ALERM_BEFORE_BEGIN = 10;
    static final String GEOFENCE_ACTION = "com.location.apis.geofencedemo.broadcast";
    /** The broadcast AppSystemReceiver hands to doSignAlert, with its permission word. */
    static final String ALERM_ACTION = "com.evrerel.ercs.yqx.receiver_attendance_task";
    static final String ALERM_PERMISSION = "23r89yf8h234yr823y89";
    static final String RECORDS_PAGE_SIZE = "20";

    private static AttendanceMgr instance;

    IMain app;
    private AttendanceRulesBean rules;
    private BroadcastReceiver locationReceiver;
    private PendingIntent fenceIntent;
    private AMapLocationClient fenceClient;
    private AMapLocationClient addressClient;

    private static JoinPoint.StaticPart ajc$tjp_0, ajc$tjp_1, ajc$tjp_2, ajc$tjp_3, ajc$tjp_4, ajc$tjp_5,
            ajc$tjp_6, ajc$tjp_7, ajc$tjp_8, ajc$tjp_9, ajc$tjp_10, ajc$tjp_11, ajc$tjp_12, ajc$tjp_13,
            ajc$tjp_14, ajc$tjp_15, ajc$tjp_16, ajc$tjp_17, ajc$tjp_18, ajc$tjp_19, ajc$tjp_20, ajc$tjp_21,
            ajc$tjp_22, ajc$tjp_23, ajc$tjp_24;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory f = new Factory("AttendanceMgr.java", AttendanceMgr.class);
        String c = "com.evrerel.ercs.checkin.manager.AttendanceMgr";
        ajc$tjp_0 = f.makeSJP("constructor-execution", f.makeConstructorSig("2", c, "", "", ""), 80);
        ajc$tjp_1 = f.makeSJP("method-execution", f.makeMethodSig("1", "init", c, "", "", "", "void"), 90);
        ajc$tjp_2 = f.makeSJP("method-execution", f.makeMethodSig("1", "deInit", c, "", "", "", "void"), 104);
        ajc$tjp_3 = f.makeSJP("method-execution", f.makeMethodSig("1", "set_notify_show_warn", c, "boolean:boolean", "show:save", "", "void"), 112);
        ajc$tjp_4 = f.makeSJP("method-execution", f.makeMethodSig("1", "doSignAlert", c, "android.content.Context:int", "context:type", "", "void"), 128);
        ajc$tjp_5 = f.makeSJP("method-execution", f.makeMethodSig("1", "alermDeInitTime", c, "", "", "", "void"), 160);
        ajc$tjp_6 = f.makeSJP("method-execution", f.makeMethodSig("1", "alermInitTime", c, "java.lang.String:java.lang.String", "begin:end", "", "void"), 170);
        ajc$tjp_7 = f.makeSJP("method-execution", f.makeMethodSig("1", "checkIfSignIn", c, "long", "since", "", "boolean"), 205);
        ajc$tjp_8 = f.makeSJP("method-execution", f.makeMethodSig("9", "getTodayZero", c, "", "", "", "long"), 215);
        ajc$tjp_9 = f.makeSJP("method-execution", f.makeMethodSig("1", "getAttendanceRecords", c, "java.lang.String:java.lang.String:java.lang.String:boolean:boolean", "recordId:direction:count:isPullDown:isContinue", "", "void"), 260);
        ajc$tjp_10 = f.makeSJP("method-execution", f.makeMethodSig("1", "signIn", c, "java.lang.String:int:java.lang.String", "locationId:signinType:address", "", "void"), 335);
        ajc$tjp_11 = f.makeSJP("method-execution", f.makeMethodSig("1", "checkWifi", c, "android.content.Context", "context", "", "int"), 380);
        ajc$tjp_12 = f.makeSJP("method-execution", f.makeMethodSig("1", "getAttendanceRules", c, "", "", "", "void"), 415);
        ajc$tjp_13 = f.makeSJP("method-execution", f.makeMethodSig("1", "setRules", c, "com.evrerel.ercs.checkin.bean.AttendanceRulesBean", "rules", "", "void"), 468);
        ajc$tjp_14 = f.makeSJP("method-execution", f.makeMethodSig("1", "serialize", c, "com.evrerel.ercs.checkin.bean.AttendanceRulesBean", "rules", "", "java.lang.String"), 500);
        ajc$tjp_15 = f.makeSJP("method-execution", f.makeMethodSig("1", "deSerialization", c, "java.lang.String", "json", "", "com.evrerel.ercs.checkin.bean.AttendanceRulesBean"), 505);
        ajc$tjp_16 = f.makeSJP("method-execution", f.makeMethodSig("1", "saveRules", c, "java.lang.String", "json", "", "void"), 518);
        ajc$tjp_17 = f.makeSJP("method-execution", f.makeMethodSig("1", "getRules", c, "", "", "", "com.evrerel.ercs.checkin.bean.AttendanceRulesBean"), 526);
        ajc$tjp_18 = f.makeSJP("method-execution", f.makeMethodSig("1", "registLocationBroadcast", c, "android.content.Context:com.amap.api.location.AMapLocationClient:com.amap.api.location.AMapLocationClientOption", "context:client:option", "", "void"), 550);
        ajc$tjp_19 = f.makeSJP("method-execution", f.makeMethodSig("1", "unregistLocationgBroadcast", c, "android.content.Context", "context", "", "void"), 580);
        ajc$tjp_20 = f.makeSJP("method-execution", f.makeMethodSig("1", "getCurrentAddress", c, "android.content.Context", "context", "", "void"), 600);
        ajc$tjp_21 = f.makeSJP("method-execution", f.makeMethodSig("1", "getTeamStatistics", c, "java.lang.String", "day", "", "void"), 640);
        ajc$tjp_22 = f.makeSJP("method-execution", f.makeMethodSig("1", "getMyStatistics", c, "java.lang.String", "month", "", "void"), 660);
        ajc$tjp_23 = f.makeSJP("method-execution", f.makeMethodSig("1", "getStateDetailList", c, "java.lang.String:java.lang.String", "day:state", "", "void"), 680);
        ajc$tjp_24 = f.makeSJP("method-execution", f.makeMethodSig("1", "getLeaveState", c, "java.lang.String", "userId", "", "int"), 700);
    }

    public static synchronized AttendanceMgr getInstance() {
        if (instance == null) {
            instance = new AttendanceMgr();
        }
        return instance;
    }

    private AttendanceMgr() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this);
        proceed(new AttendanceMgr$AjcClosure1(new Object[]{this, jp}), 69648);
    }

    static final void init$_aroundBody0(AttendanceMgr mgr, JoinPoint jp) {
        mgr.app = MediatorHelper.getModuleApi(IMain.class);
        if (mgr.app != null) {
            NOTIFY_SHOW_WRAN = mgr.app.getPerfer().getBoolean(mgr.key("ATTENDANCE_NOTIFY_SHOW_WARN"), true);
        }
    }

    /** Takes the saved rules and sets the reminders for their working time (or clears them). */
    public void init() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this);
        proceed(new AttendanceMgr$AjcClosure3(new Object[]{this, jp}), 69648);
    }

    static final void init_aroundBody2(AttendanceMgr mgr, JoinPoint jp) {
        mgr.rules = null;
        AttendanceRulesBean.TimeBean time = mgr.getRules().getTime();
        if (NOTIFY_SHOW_WRAN && time != null) {
            mgr.alermInitTime(time.getBegin(), time.getEnd());
        } else {
            mgr.alermDeInitTime();
        }
    }

    public void deInit() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this);
        proceed(new AttendanceMgr$AjcClosure5(new Object[]{this, jp}), 69648);
    }

    static final void deInit_aroundBody4(AttendanceMgr mgr, JoinPoint jp) {
        mgr.alermDeInitTime();
        mgr.rules = null;
    }

    /** Switches the reminders on or off; save keeps the choice for the next start. */
    public void set_notify_show_warn(boolean show, boolean save) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this, Conversions.booleanObject(show), Conversions.booleanObject(save));
        proceed(new AttendanceMgr$AjcClosure7(new Object[]{this, Conversions.booleanObject(show), Conversions.booleanObject(save), jp}), 69648);
    }

    static final void set_notify_show_warn_aroundBody6(AttendanceMgr mgr, boolean show, boolean save, JoinPoint jp) {
        NOTIFY_SHOW_WRAN = show;
        if (save) {
            mgr.app.getPerfer().edit().putBoolean(mgr.key("ATTENDANCE_NOTIFY_SHOW_WARN"), show).commit();
        }
        if (show) {
            mgr.init();
        } else {
            mgr.alermDeInitTime();
        }
    }

    /**
     * A reminder alarm went off (type AlarmAlertActivty.WORK_ON or WORK_OFF): it rings on the
     * rules' working days while reminders are on; the on-work one not once the user has checked
     * in today.
     */
    public void doSignAlert(Context context, int type) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, context, Conversions.intObject(type));
        proceed(new AttendanceMgr$AjcClosure9(new Object[]{this, context, Conversions.intObject(type), jp}), 69648);
    }

    static final void doSignAlert_aroundBody8(AttendanceMgr mgr, Context context, int type, JoinPoint jp) {
        if (!NOTIFY_SHOW_WRAN) {
            return;
        }
        AttendanceRulesBean.TimeBean time = mgr.getRules().getTime();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        boolean workday = false;
        if (time != null && time.getTime_details() != null) {
            for (AttendanceRulesBean.TimeBean.TimeDetailsBean day : time.getTime_details()) {
                workday |= day.getWeek_day() == today;
            }
        }
        if (!workday || (type == AlarmAlertActivty.WORK_ON && mgr.checkIfSignIn(getTodayZero()))) {
            return;
        }
        AlarmAlertActivty.startActivity(context, type);
    }

    public void alermDeInitTime() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this);
        proceed(new AttendanceMgr$AjcClosure11(new Object[]{this, jp}), 69648);
    }

    static final void alermDeInitTime_aroundBody10(AttendanceMgr mgr, JoinPoint jp) {
        Context context = mgr.app.getApplication();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(alermIntent(context, AlarmAlertActivty.WORK_ON));
        am.cancel(alermIntent(context, AlarmAlertActivty.WORK_OFF));
    }

    /**
     * Sets the daily reminders: ALERM_BEFORE_BEGIN minutes before begin (on work) and at end (off
     * work), both HH:mm; each first rings at its next coming time.
     */
    public void alermInitTime(String begin, String end) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this, begin, end);
        proceed(new AttendanceMgr$AjcClosure13(new Object[]{this, begin, end, jp}), 69648);
    }

    static final void alermInitTime_aroundBody12(AttendanceMgr mgr, String begin, String end, JoinPoint jp) {
        Context context = mgr.app.getApplication();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long now = System.currentTimeMillis();
        String[] times = {begin, end};
        int[] types = {AlarmAlertActivty.WORK_ON, AlarmAlertActivty.WORK_OFF};
        for (int i = 0; i < 2; i++) {
            PendingIntent pi = alermIntent(context, types[i]);
            am.cancel(pi);
            if (TextUtils.isEmpty(times[i]) || !times[i].matches("\\d{1,2}:\\d{1,2}")) {
                continue;
            }
            String[] hm = times[i].split(":");
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(now);
            at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            at.set(Calendar.MINUTE, Integer.parseInt(hm[1]) - (i == 0 ? ALERM_BEFORE_BEGIN : 0));
            at.set(Calendar.SECOND, 0);
            at.set(Calendar.MILLISECOND, 0);
            if (at.getTimeInMillis() <= now) {
                at.add(Calendar.DATE, 1);
            }
            am.setRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
            MyLogger.getLogger(TAG).d("AttendanceMgr alerm " + types[i] + " at " + at.getTime());
        }
    }

    private static PendingIntent alermIntent(Context context, int type) {
        Intent intent = new Intent(ALERM_ACTION).setPackage(context.getPackageName());
        intent.putExtra("i_permission", ALERM_PERMISSION);
        intent.putExtra("attendanceAlermType", type);
        return PendingIntent.getBroadcast(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Whether the last successful check-in was at or after since (ms). */
    public boolean checkIfSignIn(long since) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_7, this, this, Conversions.longObject(since));
        return Conversions.booleanValue(proceed(new AttendanceMgr$AjcClosure15(new Object[]{this, Conversions.longObject(since), jp}), 69648));
    }

    static final boolean checkIfSignIn_aroundBody14(AttendanceMgr mgr, long since, JoinPoint jp) {
        String last = mgr.app.getPerfer().getString(mgr.key("ATTENDANCE_SIGN_TIME"), "");
        return !TextUtils.isEmpty(last) && Long.parseLong(last) >= since;
    }

    /** Today at 00:00 (ms). */
    public static long getTodayZero() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_8, null, null);
        return Conversions.longValue(proceed(new AttendanceMgr$AjcClosure17(new Object[]{jp}), 65536));
    }

    static final long getTodayZero_aroundBody16(JoinPoint jp) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Loads a page of count check-in records: the latest ones when recordId is empty, else those
     * before or after (direction "before"/"after") that record. Answers AttendanceRecordsLoadEvent.
     */
    public void getAttendanceRecords(String recordId, String direction, String count, boolean isPullDown, boolean isContinue) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_9, this, this, new Object[]{recordId, direction, count, Conversions.booleanObject(isPullDown), Conversions.booleanObject(isContinue)});
        proceed(new AttendanceMgr$AjcClosure19(new Object[]{this, recordId, direction, count, Conversions.booleanObject(isPullDown), Conversions.booleanObject(isContinue), jp}), 69648);
    }

    static final void getAttendanceRecords_aroundBody18(AttendanceMgr mgr, String recordId, String direction, String count, boolean isPullDown, boolean isContinue, JoinPoint jp) {
        RequestParams params = mgr.userParams();
        if (!TextUtils.isEmpty(recordId)) {
            params.put("record_id", recordId);
            params.put("direction", direction);
        }
        params.put("count", count);
        HttpEqClient.get(HttpEqClient.Attendance.getAttendanceRecords(), params, new AttendanceMgr$1(mgr, isPullDown, isContinue));
    }

    /** Checks in at the place locationId (empty: none) by signinType. Answers AttendanceSignInEvent. */
    public void signIn(String locationId, int signinType, String address) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_10, this, this, new Object[]{locationId, Conversions.intObject(signinType), address});
        proceed(new AttendanceMgr$AjcClosure21(new Object[]{this, locationId, Conversions.intObject(signinType), address, jp}), 69648);
    }

    static final void signIn_aroundBody20(AttendanceMgr mgr, String locationId, int signinType, String address, JoinPoint jp) {
        RequestParams params = mgr.userParams();
        params.put("location_id", locationId == null ? "" : locationId);
        params.put("signin_type", String.valueOf(signinType));
        params.put("address", address == null ? "" : address);
        params.put("device_id", Settings.Secure.getString(mgr.app.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID));
        HttpEqClient.post(HttpEqClient.Attendance.getAttendanceSignIn(), params, new AttendanceMgr$2(mgr));
    }

    /** The id of the check-in place whose Wi-Fi (named, by its MAC) the device is connected to, else -1. */
    public int checkWifi(Context context) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_11, this, this, context);
        return Conversions.intValue(proceed(new AttendanceMgr$AjcClosure23(new Object[]{this, context, jp}), 69648));
    }

    static final int checkWifi_aroundBody22(AttendanceMgr mgr, Context context, JoinPoint jp) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String bssid = info == null ? null : info.getBSSID();
        List<AttendanceRulesBean.LocationWifisBean> places = mgr.getRules().getLocation_wifis();
        if (bssid != null && places != null) {
            for (AttendanceRulesBean.LocationWifisBean place : places) {
                // a place shows no Wi-Fi while its name is empty (the settings clear only the name)
                if (!TextUtils.isEmpty(place.getWifi_name()) && bssid.equalsIgnoreCase(place.getMac())) {
                    return place.getId();
                }
            }
        }
        return -1;
    }

    /** Fetches the team's rules; they are saved and the reminders reset. Answers AttendanceGetRulesEvent. */
    public void getAttendanceRules() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_12, this, this);
        proceed(new AttendanceMgr$AjcClosure25(new Object[]{this, jp}), 69648);
    }

    static final void getAttendanceRules_aroundBody24(AttendanceMgr mgr, JoinPoint jp) {
        HttpEqClient.get(HttpEqClient.Attendance.getAttendanceRules(), mgr.userParams(), new AttendanceMgr$3(mgr));
    }

    /** Sends the team's new rules. Answers AttendanceSetEvent. */
    public void setRules(AttendanceRulesBean rules) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_13, this, this, rules);
        proceed(new AttendanceMgr$AjcClosure27(new Object[]{this, rules, jp}), 69648);
    }

    static final void setRules_aroundBody26(AttendanceMgr mgr, AttendanceRulesBean rules, JoinPoint jp) {
        RequestParams params = mgr.userParams();
        params.put("rules", mgr.serialize(rules));
        HttpEqClient.post(HttpEqClient.Attendance.getAttendanceSetRule(), params, new AttendanceMgr$4(mgr));
    }

    public String serialize(AttendanceRulesBean rules) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_14, this, this, rules);
        return (String) proceed(new AttendanceMgr$AjcClosure29(new Object[]{this, rules, jp}), 69648);
    }

    static final String serialize_aroundBody28(AttendanceMgr mgr, AttendanceRulesBean rules, JoinPoint jp) {
        return JSON.toJSONString(rules);
    }

    /** The rules of a serialize string; null for an empty or unreadable one. */
    public AttendanceRulesBean deSerialization(String json) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_15, this, this, json);
        return (AttendanceRulesBean) proceed(new AttendanceMgr$AjcClosure31(new Object[]{this, json, jp}), 69648);
    }

    static final AttendanceRulesBean deSerialization_aroundBody30(AttendanceMgr mgr, String json, JoinPoint jp) {
        try {
            return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, AttendanceRulesBean.class);
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("AttendanceMgr rules not readable: " + e);
            return null;
        }
    }

    /** Keeps the serialized rules for this account and takes them as the current ones. */
    public void saveRules(String json) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_16, this, this, json);
        proceed(new AttendanceMgr$AjcClosure33(new Object[]{this, json, jp}), 69648);
    }

    static final void saveRules_aroundBody32(AttendanceMgr mgr, String json, JoinPoint jp) {
        mgr.app.getPerfer().edit().putString(mgr.key("ATTENDANCE_RULES"), json).commit();
        mgr.rules = mgr.deSerialization(json);
    }

    /**
     * The current rules: the saved ones, else the default of a team that set none (09:00 to 18:00,
     * Monday to Friday, no check-in place).
     */
    public AttendanceRulesBean getRules() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_17, this, this);
        return (AttendanceRulesBean) proceed(new AttendanceMgr$AjcClosure35(new Object[]{this, jp}), 69648);
    }

    static final AttendanceRulesBean getRules_aroundBody34(AttendanceMgr mgr, JoinPoint jp) {
        if (mgr.rules == null) {
            mgr.rules = mgr.deSerialization(mgr.app.getPerfer().getString(mgr.key("ATTENDANCE_RULES"), null));
        }
        if (mgr.rules == null) {
            AttendanceRulesBean.TimeBean time = new AttendanceRulesBean.TimeBean();
            time.setBegin("09:00");
            time.setEnd("18:00");
            for (int day = Calendar.MONDAY; day <= Calendar.FRIDAY; day++) {
                AttendanceRulesBean.TimeBean.TimeDetailsBean detail = new AttendanceRulesBean.TimeBean.TimeDetailsBean();
                detail.setWeek_day(day);
                time.getTime_details().add(detail);
            }
            mgr.rules = new AttendanceRulesBean();
            mgr.rules.setTime(time);
        } else if (mgr.rules.getTime() == null) {
            mgr.rules.setTime(new AttendanceRulesBean.TimeBean());
        }
        return mgr.rules;
    }

    /**
     * Watches the check-in places: a geofence of each place's radius on the client, whose
     * enter/leave broadcasts come back as AttendanceLocationEvent (AttendanceMgr$7), and the
     * client's failures (AttendanceMgr$5).
     */
    public void registLocationBroadcast(Context context, AMapLocationClient client, AMapLocationClientOption option) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_18, this, this, new Object[]{context, client, option});
        proceed(new AttendanceMgr$AjcClosure37(new Object[]{this, context, client, option, jp}), 69648);
    }

    static final void registLocationBroadcast_aroundBody36(AttendanceMgr mgr, Context context, AMapLocationClient client, AMapLocationClientOption option, JoinPoint jp) {
        mgr.unregistLocationgBroadcast(context);
        mgr.locationReceiver = new AttendanceMgr$7(mgr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mgr.locationReceiver, new IntentFilter(GEOFENCE_ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mgr.locationReceiver, new IntentFilter(GEOFENCE_ACTION));
        }
        Intent intent = new Intent(GEOFENCE_ACTION).setPackage(context.getPackageName());
        mgr.fenceIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        List<AttendanceRulesBean.LocationWifisBean> places = mgr.getRules().getLocation_wifis();
        for (AttendanceRulesBean.LocationWifisBean place : places == null ? new ArrayList<AttendanceRulesBean.LocationWifisBean>() : places) {
            client.addGeoFenceAlert(String.valueOf(place.getId()), place.getLatitude(), place.getLongitude(), place.getScope(), -1, mgr.fenceIntent);
        }
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(5000);
        client.setLocationOption(option);
        client.setLocationListener(new AttendanceMgr$5(mgr));
        client.startLocation();
        mgr.fenceClient = client;
    }

    public void unregistLocationgBroadcast(Context context) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_19, this, this, context);
        proceed(new AttendanceMgr$AjcClosure39(new Object[]{this, context, jp}), 69648);
    }

    static final void unregistLocationgBroadcast_aroundBody38(AttendanceMgr mgr, Context context, JoinPoint jp) {
        if (mgr.fenceClient != null) {
            mgr.fenceClient.removeGeoFenceAlert(mgr.fenceIntent);
            mgr.fenceClient.onDestroy();
            mgr.fenceClient = null;
        }
        if (mgr.addressClient != null) {
            mgr.addressClient.onDestroy();
            mgr.addressClient = null;
        }
        if (mgr.locationReceiver != null) {
            context.unregisterReceiver(mgr.locationReceiver);
            mgr.locationReceiver = null;
        }
    }

    /**
     * Locates the device once. Answers GetCurrentAddressEvent (AttendanceMgr$6). The client is kept
     * until the next call or unregistLocationgBroadcast destroys it.
     */
    public void getCurrentAddress(Context context) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_20, this, this, context);
        proceed(new AttendanceMgr$AjcClosure41(new Object[]{this, context, jp}), 69648);
    }

    static final void getCurrentAddress_aroundBody40(AttendanceMgr mgr, Context context, JoinPoint jp) {
        AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        client.setLocationListener(new AttendanceMgr$6(mgr));
        client.startLocation();
        if (mgr.addressClient != null) {
            mgr.addressClient.onDestroy();
        }
        mgr.addressClient = client;
    }

    /** The team's counts of one day (yyyy-MM-dd). Answers TeamStatisticsEvent. */
    public void getTeamStatistics(String day) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_21, this, this, day);
        proceed(new AttendanceMgr$AjcClosure43(new Object[]{this, day, jp}), 69648);
    }

    static final void getTeamStatistics_aroundBody42(AttendanceMgr mgr, String day, JoinPoint jp) {
        RequestParams params = mgr.userParams();
        params.put("date", day);
        HttpEqClient.get(HttpEqClient.Attendance.getTeamStatistics(), params, new AttendanceMgr$8(mgr));
    }

    /** The user's state of each day of one month (yyyy-MM). Answers MyStatisticsEvent. */
    public void getMyStatistics(String month) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_22, this, this, month);
        proceed(new AttendanceMgr$AjcClosure45(new Object[]{this, month, jp}), 69648);
    }

    static final void getMyStatistics_aroundBody44(AttendanceMgr mgr, String month, JoinPoint jp) {
        RequestParams params = mgr.userParams();
        params.put("month", month);
        HttpEqClient.get(HttpEqClient.Attendance.getMyStatistics(), params, new AttendanceMgr$9(mgr));
    }

    /** The members in one state on one day. Answers StateDetailsListEvent. */
    public void getStateDetailList(String day, String state) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_23, this, this, day, state);
        proceed(new AttendanceMgr$AjcClosure47(new Object[]{this, day, state, jp}), 69648);
    }

    static final void getStateDetailList_aroundBody46(AttendanceMgr mgr, String day, String state, JoinPoint jp) {
        RequestParams params = mgr.userParams();
        params.put("date", day);
        params.put("state", state);
        HttpEqClient.get(HttpEqClient.Attendance.getStateList(), params, new AttendanceMgr$10(mgr));
    }

    /** A member's leave (7) or business trip (8) state in the team's list, else 0. */
    public int getLeaveState(String userId) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_24, this, this, userId);
        return Conversions.intValue(proceed(new AttendanceMgr$AjcClosure49(new Object[]{this, userId, jp}), 69648));
    }

    @SuppressWarnings("unchecked")
    static final int getLeaveState_aroundBody48(AttendanceMgr mgr, String userId, JoinPoint jp) {
        Object list = mgr.app.getStatesList();
        if (list instanceof List && !TextUtils.isEmpty(userId)) {
            for (ContactStates s : (List<ContactStates>) list) {
                if (String.valueOf(s.getUser_id()).equals(userId) && !TextUtils.isEmpty(s.getState())) {
                    return Integer.parseInt(s.getState());
                }
            }
        }
        return 0;
    }

    /** Preference key of this account: cid_uid_name. */
    String key(String name) {
        return app.getCid() + "_" + app.getUid() + "_" + name;
    }

    private RequestParams userParams() {
        RequestParams params = new RequestParams();
        params.put("corp_id", String.valueOf(app.getCid()));
        params.put("user_id", String.valueOf(app.getUid()));
        return params;
    }

    private static Object proceed(AroundClosure closure, int flags) {
        try {
            return LogAspect.aspectOf().testDebugLog(closure.linkClosureAndJoinPoint(flags));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

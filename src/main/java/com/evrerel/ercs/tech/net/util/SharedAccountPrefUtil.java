/*
 * Stores per-user string settings, each user in a private preferences file named "account_pref_"
 * plus the user name. Non-empty values pass through DESEncrypt_iv on write and on read, and longs
 * are kept as encrypted strings. init must be called first: before that the static context is
 * null, so writes are dropped with a log entry and reads return the default.
 */
package com.evrerel.ercs.tech.net.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.log.MyLogger;

/**
 * sharepreference工具类
 */
public class SharedAccountPrefUtil {

    public final static String KEY_CONTACT_VERSION = "KEY_CONTACT_VERSION_CODE";
    public final static String KEY_SYNC_MODIFY = "KEY_SYNC_MODIFY_TIME";
    public static final String USER_NAME = "username_new";
    public static final String PASSWARD = "passward_new";
    public static final String KEY_VCODES = "vcodes_new";
    public static final String SPLASH_AD = "splash_trans_ad_";
    public static final String CONFIG = "displugs_configuration_";
    public static final String GRPC_CONFIG = "displugs_config_grpc_";
    public static final String HTTP_CONFIG = "displugs_config_http_";
    public static final String LOGIN_CORP_ID = "login_corp_id_new";
    public static final String GESTURE_PASSWARD = "gesture_passward_new";
    public static final String AIYUNDONG_UNREAD_COUNT = "aiyundong_unread_count";
    public static final String TASK_UNREAD_COUNT = "task_unread_count";
    public static final String TIP_WORK_FLOW = "tip_work_flow";
    public static final String TIP_ATTENDANCE = "tip_attendance";
    public static final String SET_ATTENDANCE_REMINDER = "set_attendance_reminder";
    private static final String TAG = "SharedAccountPrefUtil";
    private static Context mContext = null;

    public static void init(Context context) {
        mContext = context;
    }

    public static void putLong(String username, String key, Long value) {
        // The value must not be null, because toString runs before the guarded write and would
        // throw to the caller.
        putString(username, key, value.toString());
    }

    public static void putString(String username, String key, String value) {
        try {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("account_pref_" + username, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Empty values are stored unencrypted, matching getString, which skips decryption for
            // them.
            if (!TextUtils.isEmpty(value)) {
                value = DESEncrypt_iv.encrypt(value);
            }
            editor.putString(key, value);
            // commit writes synchronously, so the value is on disk when this returns.
            editor.commit();
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e(Log.getStackTraceString(e));
        }
    }

    public static Long getLong(String username, String key) {
        String value = getString(username, key, "0");
        // A missing key yields the "0" default and so 0; a stored empty string or anything
        // unparsable yields -1.
        Long ret = -1L;
        try {
            ret = Long.parseLong(value);
        } catch (Exception e) {
        }
        return ret;

    }

    public static String getString(String username, String key, String defaultValue) {
        String ret = null;
        try {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("account_pref_" + username, Context.MODE_PRIVATE);
            ret = sharedPreferences.getString(key, defaultValue);
            // Raw "0" or empty values, including the defaults passed in, are returned without
            // decryption.
            if ("0".equals(ret) || TextUtils.isEmpty(ret)) {

            } else {
                ret = DESEncrypt_iv.decrypt(ret);
            }
        } catch (Exception e) {

            MyLogger.getLogger(TAG).e("decrypt error, get string error,key:" + key + " ,e:" + e);
            // A failed decrypt or lookup falls back to the caller's default.
            ret = defaultValue;
        }
        return ret;
    }

    public static void printfEntry(SharedPreferences sharedPreferences) {
    }
}

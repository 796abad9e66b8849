/*
 * Stores per-user account settings in a SharedPreferences file named "account_pref_" plus the user
 * id, encrypting each value with DESEncrypt_iv and saving it under the key with "_new" appended.
 * Long values are written as decimal strings and parsed back by getLong. checkUpdate moves older
 * plain entries into this encrypted form once per user, tracked by a stored version number.
 */
package com.evrerel.ercs.yqx.ex;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;

public class PrefEx {
    public enum PrefType {
        Long, String
    }

    private final static long CURRENT_VERSION = 1;

    /**
     * Synchronized so two callers cannot migrate the same user at once. A never-set version reads
     * as -1, which is below CURRENT_VERSION 1, so the plain username, passward and
     * gesture_passward values are copied first and removed afterwards. The version is written
     * last, so if encryption throws partway through, the migration runs again on the next call.
     */
    public synchronized static void checkUpdate(String userid) {
        if (TextUtils.isEmpty(userid)) {
            return;

        }
        String prefName = "pref_version";
        Long pref_version = getLong(userid, prefName);
        Context context = RCSApp.getInstance();
        if (CURRENT_VERSION > pref_version) {
            // Migrate old plain values to the encrypted "_new" keys
            SharedPreferences pref = context.getSharedPreferences("account_pref_" + userid, Context.MODE_PRIVATE);

            {
                String key = "username";
                String t = pref.getString(key, null);
                if (null != t) {
                    PrefEx.setPref(userid, key, t);
                }
            }
            {
                String key = "passward";
                String t = pref.getString(key, null);
                if (null != t) {
                    PrefEx.setPref(userid, key, t);
                }
            }
            {
                String key = "gesture_passward";
                if (pref.contains(key)) {
                    Long old = pref.getLong(key, -1);
                    PrefEx.setPref(userid, key, old);
                }
            }
            pref.edit().remove("username").remove("passward").remove("gesture_passward").commit();
        }

        PrefEx.setPref(userid, prefName, CURRENT_VERSION);
    }


    public static void setPref(String userid, String key, String value) {
        String newKey = key + "_new";
        Context context = RCSApp.getInstance();
        SharedPreferences pref = context.getSharedPreferences("account_pref_" + userid, Context.MODE_PRIVATE);
        // Same cipher as SharedAccountPrefUtil, which reads these "_new" keys too.
        if (!TextUtils.isEmpty(value)) {
            try {
                value = DESEncrypt_iv.encrypt(value);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        pref.edit().putString(newKey, value).commit();
    }

    public static String getString(String userid, String key, String default_str) {
        String newKey = key + "_new";
        Context context = RCSApp.getInstance();
        SharedPreferences pref = context.getSharedPreferences("account_pref_" + userid, Context.MODE_PRIVATE);
        String s = pref.getString(newKey, default_str);
        // A missing key yields default_str, which, when non-empty, also goes through decrypt; any
        // decrypt failure falls back to default_str.
        if (!TextUtils.isEmpty(s)) {
            try {
                s = DESEncrypt_iv.decrypt(s);
            } catch (Exception e) {
                s = default_str;
            }
        }
        return s;
    }

    public static void setPref(String userid, String key, Long value) {
        setPref(userid, key, value.toString());
    }

    /**
     * Returns -1 when the key is missing, cannot be decrypted or is not a number.
     */
    public static Long getLong(String userid, String key) {
        String default_str = "-1";
        String value = getString(userid, key, default_str);
        Long l = -1L;
        try {
            l = Long.parseLong(value);
        } catch (Exception ex) {
            l = -1L;
        }
        return l;
    }

}

/*
 * Each call opens the named preferences file afresh and reads or writes one key, so writers and
 * readers must pass the same file name for a value to be found. Each overload differs only in the
 * value type it stores or reads.
 */
package com.evrerel.ercs.tech.util.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values of a named preferences file.
 */
public class SharedPrefsUtil {

    private static SharedPreferences prefs(Context context, String fileName) {
        // MODE_PRIVATE keeps the file readable by this app only.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String fileName, String key, int value) {
        // commit writes to disk synchronously, so the caller waits until the value is stored; its
        // boolean success result is dropped.
        prefs(context, fileName).edit().putInt(key, value).commit();
    }

    public static void putValue(Context context, String fileName, String key, boolean value) {
        prefs(context, fileName).edit().putBoolean(key, value).commit();
    }

    public static void putValue(Context context, String fileName, String key, String value) {
        prefs(context, fileName).edit().putString(key, value).commit();
    }

    public static int getValue(Context context, String fileName, String key, int defValue) {
        // Returns defValue when the key is absent; a key stored with another type throws
        // ClassCastException.
        return prefs(context, fileName).getInt(key, defValue);
    }

    public static boolean getValue(Context context, String fileName, String key, boolean defValue) {
        return prefs(context, fileName).getBoolean(key, defValue);
    }

    public static String getValue(Context context, String fileName, String key, String defValue) {
        return prefs(context, fileName).getString(key, defValue);
    }
}

/*
 * Thin static wrapper over SharedPreferences: each call opens the named private preference file on
 * the stored context and reads or writes one key. Writes use commit, so they reach storage before
 * the call returns; commit's success result is dropped.
 */
package com.evrerel.ercs.tech.net.grpc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;

/**
 * Shared-preference access by file name, on the context LCGrpcClient.init stored.
 */
public class LCPreferenceUtils {

    private static SharedPreferences prefs(String fileName) {
        // Needs LCChatGlobalStorage's context. If this runs before the context is set, getContext
        // returns null and this line throws NullPointerException.
        return LCChatConfig.LCChatGlobalStorage.getInstance().getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    protected static void putString(String key, String value, String fileName) {
        prefs(fileName).edit().putString(key, value).commit();
    }

    protected static String getString(String key, String defValue, String fileName) {
        return prefs(fileName).getString(key, defValue);
    }

    protected static void removeString(String key, String fileName) {
        prefs(fileName).edit().remove(key).commit();
    }

    protected static void putInt(String key, int value, String fileName) {
        prefs(fileName).edit().putInt(key, value).commit();
    }

    protected static void setBoolean(String key, boolean value, String fileName) {
        prefs(fileName).edit().putBoolean(key, value).commit();
    }

    protected static boolean getBoolean(String key, String fileName) {
        // Absent keys read as false here and as 0 in getLong.
        return prefs(fileName).getBoolean(key, false);
    }

    protected static void putLong(String key, long value, String fileName) {
        prefs(fileName).edit().putLong(key, value).commit();
    }

    protected static long getLong(String key, String fileName) {
        return prefs(fileName).getLong(key, 0L);
    }
}

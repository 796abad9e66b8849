/*
 * Stores values in the private preferences file named by NAME, reached through the context of the
 * account manager. When that context is null, every getter returns its default or false and every
 * setter does nothing.
 */
package com.selrilin.sdk.constants;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrilin.sdk.manager.CMIMHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * What the XMPP client keeps across runs: the port the port adapter gave, the app key and the IM
 * host the server configuration was fetched for, and the groups this user muted.
 */
public class SDKSharedPreferences {
    private static final String NAME = "cmchat_sdk";

    private static SharedPreferences prefs() {
        Context context = CMIMHelper.getCmAccountManager().getApplicationContext();
        // Null here is the signal the other methods test before reading or writing.
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getPort(int defValue) {
        SharedPreferences p = prefs();
        return p == null ? defValue : p.getInt("port", defValue);
    }

    public static void setPort(int port) {
        SharedPreferences p = prefs();
        if (p != null) {
            // apply writes to memory at once and to disk in the background, so the value is
            // readable right after the call.
            p.edit().putInt("port", port).apply();
        }
    }

    public static void deletePort() {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().remove("port").apply();
        }
    }

    public static String getString(String key, String defValue) {
        SharedPreferences p = prefs();
        return p == null ? defValue : p.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }

    public static boolean isGroupMuted(String groupId) {
        SharedPreferences p = prefs();
        // Without a context or a stored set the answer is false.
        return p != null && p.getStringSet("muted_groups", new HashSet<String>()).contains(groupId);
    }

    public static void setGroupMuted(String groupId, boolean mute) {
        SharedPreferences p = prefs();
        if (p == null) {
            return;
        }
        // The set from getStringSet must not be modified, so it is copied before the change and
        // the copy is stored.
        Set<String> muted = new HashSet<String>(p.getStringSet("muted_groups", new HashSet<String>()));
        if (mute) {
            muted.add(groupId);
        } else {
            muted.remove(groupId);
        }
        p.edit().putStringSet("muted_groups", muted).apply();
    }
}

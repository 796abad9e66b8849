/*
 * Keeps the automatic sync's settings and state in one private SharedPreferences file, each value
 * under its own key with a get and save pair. Every save uses apply, so the disk write happens in
 * the background while later reads in the process already see the new value. ContactSyncManager
 * reads the stored Auth, the action and the interval and writes the next due time and the remote
 * count. Utility reads the Wi-Fi-only flag.
 */
package com.chinamobile.icloud.im.sync.interval.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.chinamobile.icloud.im.sync.model.Auth;

/**
 * The interval sync's settings and state: whether contacts sync by themselves, the interval
 * (0 off, 1 daily, 2 weekly, 3 monthly), the next due time, the monthly counters, the auth the
 * receiver was last given and the action an automatic sync runs.
 */
public class IntervalSP {
	/**
	 * The preference file name; renaming it leaves every value saved under the old name unread.
	 */
	private static final String NAME = "interval_contact_sync";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static boolean getEnableAutoSync(Context context) {
		return sp(context).getBoolean("enable_auto_sync", false);
	}

	public static void saveEnableAutoSync(Context context, boolean enable) {
		sp(context).edit().putBoolean("enable_auto_sync", enable).apply();
	}

	public static int getAutoSyncInterval(Context context) {
		return sp(context).getInt("auto_sync_interval", 0);
	}

	public static void saveAutoSyncInterval(Context context, int interval) {
		sp(context).edit().putInt("auto_sync_interval", interval).apply();
	}

	/** The interval in milliseconds (a month counts 30 days); 0 when off. */
	public static long getAutoSyncIntervalTime(Context context) {
		// Example: a stored 2 gives 7 × 86,400,000 = 604,800,000 ms. Any code other than 1 to 3,
		// including the default 0, gives 0, and ContactSyncManager then sets no next due time.
		switch (getAutoSyncInterval(context)) {
		case 1:
			return 24L * 3600 * 1000;
		case 2:
			return 7 * 24L * 3600 * 1000;
		case 3:
			// The 24L makes the product a long before it grows: 30 days is 2,592,000,000 ms, which
			// is past Integer.MAX_VALUE.
			return 30 * 24L * 3600 * 1000;
		default:
			return 0;
		}
	}

	public static long getAutoSyncNextTime(Context context) {
		return sp(context).getLong("auto_sync_next_time", 0);
	}

	public static void saveAutoSyncNextTime(Context context, long time) {
		sp(context).edit().putLong("auto_sync_next_time", time).apply();
	}

	public static int getMonthTime(Context context) {
		return sp(context).getInt("month_time", 0);
	}

	public static void saveMonthTime(Context context, int times) {
		sp(context).edit().putInt("month_time", times).apply();
	}

	/**
	 * Returns null when no month date has been saved.
	 */
	public static String getSycMonthDate(Context context) {
		return sp(context).getString("sync_month_date", null);
	}

	public static void saveSyncMonthDate(Context context, String date) {
		sp(context).edit().putString("sync_month_date", date).apply();
	}

	public static String getAutoSyncAction(Context context) {
		return sp(context).getString("auto_sync_action", null);
	}

	public static void saveAutoSyncAction(Context context, String action) {
		sp(context).edit().putString("auto_sync_action", action).apply();
	}

	public static boolean getWifiOnly(Context context) {
		return sp(context).getBoolean("wifi_only", false);
	}

	public static void saveWifiOnly(Context context, boolean wifiOnly) {
		sp(context).edit().putBoolean("wifi_only", wifiOnly).apply();
	}

	/** Stores the auth; null clears it. */
	public static void saveAuth(Context context, Auth auth) {
		SharedPreferences.Editor e = sp(context).edit();
		if (auth == null) {
			// All three keys are removed, so fetchAuth, which checks the account key, reports no
			// auth afterwards.
			e.remove("auth_server").remove("auth_account").remove("auth_token");
		} else {
			// In SharedPreferences, putString with a null value removes that key, so an Auth with
			// a null account is saved as no auth at all.
			e.putString("auth_server", auth.getServer()).putString("auth_account", auth.getAccount())
					.putString("auth_token", auth.getToken());
		}
		e.apply();
	}

	/** The stored auth, or null when none was stored. */
	public static Auth fetchAuth(Context context) {
		SharedPreferences p = sp(context);
		// Only the account key decides whether an auth exists; server or token may still be null
		// in the returned Auth.
		if (p.getString("auth_account", null) == null) {
			return null;
		}
		// syncFrequency is never stored, so it is always null in the Auth returned here.
		return new Auth(p.getString("auth_server", null), p.getString("auth_account", null),
				p.getString("auth_token", null));
	}

	public static int getRemoteCount(Context context) {
		// The default -1 means no count has been saved yet. ContactSyncManager saves either the
		// server's count or the size of its last upload.
		return sp(context).getInt("remote_count", -1);
	}

	public static void saveRemoteCount(Context context, int count) {
		sp(context).edit().putInt("remote_count", count).apply();
	}
}

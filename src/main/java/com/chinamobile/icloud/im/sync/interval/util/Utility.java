/*
 * Decides, from the active network and the Wi-Fi-only setting in IntervalSP, whether an automatic
 * sync may run now.
 */
package com.chinamobile.icloud.im.sync.interval.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network rules of the automatic sync.
 */
public class Utility {
	/**
	 * True when a sync must not run now: there is no connection, or the user allowed syncing
	 * over Wi-Fi only and the connection is another kind.
	 */
	public static boolean isForbiddenExecuteSyncViaNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service is treated the same as having no network.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return true;
		}
		// Example: with Wi-Fi-only on, a mobile connection gives true; with it off, any connected
		// type is allowed.
		return IntervalSP.getWifiOnly(context) && info.getType() != ConnectivityManager.TYPE_WIFI;
	}
}

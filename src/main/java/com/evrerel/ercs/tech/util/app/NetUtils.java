/*
 * Reports connectivity from the system connectivity service. A missing service, or no active
 * network, counts as offline.
 */
package com.evrerel.ercs.tech.util.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /** Whether a network is up and connected. */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active network that exists but is still connecting also gives false.
        return info != null && info.isConnected();
    }
}

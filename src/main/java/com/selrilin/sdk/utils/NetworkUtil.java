/*
 * Answers two network questions for the HTTP tasks; both return false for a null context before
 * any system service is touched.
 */
package com.selrilin.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evrerel.ercs.tech.net.grpc.utils.LCNetworkUtil;

/** Network state for the XMPP client's HTTP tasks. */
public class NetworkUtil {

    public static boolean isNetworkConnected(Context context) {
        // The check itself is delegated to LCNetworkUtil.
        return context != null && LCNetworkUtil.isNetworkConnected(context);
    }

    /** True on a mobile network through the operator's WAP gateway (the APN "cmwap"). */
    public static boolean isCmwap(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network counts as not cmwap.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // equalsIgnoreCase is false for a null extra info, so a network without one is not cmwap
        // either.
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE
                && "cmwap".equalsIgnoreCase(info.getExtraInfo());
    }
}

/*
 * Reads the active network from ConnectivityManager to tell whether the device is online and what
 * kind of network it uses. Also gives the platform's Android id as the device id.
 */
package com.evrerel.ercs.tech.net.grpc.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Network state and the device id sent with each login.
 */
public class LCNetworkUtil {

    /**
     * The kinds of network; NetworkMonitor reconnects on a change between kinds 1 to 4.
     */
    public enum NetState {
        NET_NO(0), NET_2G(1), NET_3G(2), NET_4G(3), NET_WIFI(4), NET_UNKNOWN(5);

        /**
         * getNetNum runs from 0 for no network to 5 for unknown.
         */
        private final int netNum;

        NetState(int netNum) {
            this.netNum = netNum;
        }

        public int getNetNum() {
            return netNum;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // A missing ConnectivityManager and the absence of an active network both count as not
        // connected.
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static NetState getNetType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NetState.NET_NO;
        }
        // Wifi is checked first; any other non-mobile type, such as ethernet, is NET_UNKNOWN.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetState.NET_WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetState.NET_UNKNOWN;
        }
        // Among mobile subtypes, GPRS, EDGE, CDMA and 1xRTT count as 2G and LTE as 4G; every other
        // subtype, unknown ones included, counts as 3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return NetState.NET_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetState.NET_4G;
            default:
                return NetState.NET_3G;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * The device id: the platform's Android id (the IMEI needs a permission apps no longer get).
     */
    public static String getImei(Context context) {
        // A null context or a missing id gives the empty string, never null.
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}

/*
 * A thin wrapper that forwards the connectivity check to the shared NetUtils.isConnected.
 */
package com.evrerel.ercs.yqx.common.utils;

import android.content.Context;

import com.evrerel.ercs.tech.util.app.NetUtils;

/** Network state for the yqx screens. */
public class NetUtil {
    /** Whether a network is up and connected. */
    public static boolean getNetworkState(Context context) {
        return NetUtils.isConnected(context);
    }
}

/*
 * Callback receiving a NetworkInfo.State whenever its caller reports a Wi-Fi state change.
 */
package com.evrerel.ercs.yqx.common.utils;

import android.net.NetworkInfo;

/**
 * Wifi状态变化监听器
 */
public interface WifiStateListener {
	public void wifiStateChange(NetworkInfo.State state);
}

/*
 * Single-method callback through which a caller receives a NetworkInfo connection state.
 */
package com.evrerel.ercs.checkin;

import android.net.NetworkInfo;

/** 
 * @description wifi 状态回调接口
 *
 */
public interface WifiStateListener {
	void wifiStateChange(NetworkInfo.State state);
}

/*
 * Provides one-shot location fixes on top of the AMap location client. init must run first: it
 * creates the client in high-accuracy mode with a 2000 ms interval and installs the callback.
 * getLocation queues a listener and starts the client if it is not already running. The first fix
 * stops the client, hands latitude and longitude to every queued listener, and then empties the
 * queue, so each listener is called at most once. getLasttLocation reads the client's cached
 * last-known fix without starting it.
 */
package com.evrerel.ercs.yqx.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.location.Interface.IMLocationListener;
import com.evrerel.ercs.yqx.location.Interface.IMLocationManager;
import com.evrerel.ercs.yqx.location.Interface.MLocation;

import java.util.ArrayList;

public class GaoDeLocationManager implements IMLocationManager {
	
	private static final String TAG = "GaoDeLocationManager";

	private AMapLocationClient mlocationClient=null;
	ArrayList<IMLocationListener> _listeners = new ArrayList<IMLocationListener>();

	public void init(){

		mlocationClient = new AMapLocationClient(RCSApp.getInstance());
		AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
		mlocationClient.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation aMapLocation) {
				// Stopping at the first fix keeps the 2000 ms interval from producing repeat
				// fixes; the next getLocation call restarts the client.
				mlocationClient.stopLocation();
				double la = aMapLocation.getLatitude();
				double lon = aMapLocation.getLongitude();
				// The error code is only logged; the coordinates go to the listeners whatever its
				// value.
				MyLogger.getLogger(TAG).d("locationmanager-location type:" + aMapLocation.getErrorCode() + "(" + la + "," + lon + ")");
				if (_listeners != null) {
					for (IMLocationListener li : _listeners) {
						li.onReciveLocation(la, lon);
					}
					// Clearing after delivery is what makes each request one-shot.
					_listeners.clear();
				}
			}
		});
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		//设置定位间隔,单位毫秒
		mLocationOption.setInterval(2000);
		//设置定位参数
		mlocationClient.setLocationOption(mLocationOption);
	}


	@Override
	public MLocation getLasttLocation() {
		MLocation lastLo = null;
		if (mlocationClient != null) {
			AMapLocation lo = mlocationClient.getLastKnownLocation();
			if (lo != null) {
				lastLo = new MLocation(lo.getLatitude(), lo.getLongitude());
			}
		}
		return lastLo;
	}

	@Override
	public void getLocation(IMLocationListener listener) {
		// Before init, the listener is not queued and is never called.
		if (mlocationClient != null) {
			_listeners.add(listener);
			// Several pending requests share one running client, and all of them are answered by
			// the same fix.
			if (!mlocationClient.isStarted()) {
				mlocationClient.startLocation();
			}
		}

	}

}

/*
 * IMLocationManager backed by Android's LocationManager system service, fetched from the
 * application context in init. getLasttLocation returns null, and getLocation does not call the
 * listener.
 */
package com.evrerel.ercs.yqx.location;

import android.content.Context;
import android.location.LocationManager;

import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.location.Interface.IMLocationListener;
import com.evrerel.ercs.yqx.location.Interface.IMLocationManager;
import com.evrerel.ercs.yqx.location.Interface.MLocation;

public class NormalLocationManager implements IMLocationManager {
	LocationManager locationManager = null;

	@Override
	public void init() {
		locationManager = (LocationManager) RCSApp.getInstance().getSystemService(Context.LOCATION_SERVICE);

	}

	@Override
	public MLocation getLasttLocation() {
		return null;
	}

	@Override
	public void getLocation(IMLocationListener listener) {
	}

}

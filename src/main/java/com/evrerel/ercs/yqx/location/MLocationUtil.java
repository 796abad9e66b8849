/*
 * Eagerly created singleton that forwards every IMLocationManager call to a GaoDeLocationManager.
 * Its private constructor runs init, so the delegate exists and is initialized before getInstance
 * can return.
 */
package com.evrerel.ercs.yqx.location;

import com.evrerel.ercs.yqx.location.Interface.IMLocationListener;
import com.evrerel.ercs.yqx.location.Interface.IMLocationManager;
import com.evrerel.ercs.yqx.location.Interface.MLocation;

public class MLocationUtil implements IMLocationManager{
	private static IMLocationManager _instance = new MLocationUtil();
	IMLocationManager _manager = null;
	
	public static IMLocationManager getInstance() {
		return _instance;
	}
	
	private MLocationUtil() {
		init();
	}
	@Override
	public void init() {
		// A repeat init keeps the same delegate but reruns its init, which in GaoDeLocationManager
		// creates a new location client.
		if (_manager == null) 
			_manager = new GaoDeLocationManager();
		_manager.init();
	}

	@Override
	public MLocation getLasttLocation() {
		return _manager.getLasttLocation();
	}

	@Override
	public void getLocation(IMLocationListener listener) {
		_manager.getLocation(listener);
	}

}

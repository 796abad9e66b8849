package com.evrerel.ercs.yqx.location.Interface;

/**
 * Location source contract: initialise, request a fix through a listener, read the last location.
 */
public interface IMLocationManager {
    void init();
    void getLocation(IMLocationListener listener);
    MLocation getLasttLocation();
}

/*
 * Callback that receives a location fix as latitude and longitude.
 */
package com.evrerel.ercs.yqx.location.Interface;

public interface IMLocationListener {
    void onReciveLocation(double lat, double lon);
}

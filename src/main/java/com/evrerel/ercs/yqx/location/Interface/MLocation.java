/*
 * Mutable latitude and longitude pair that the location manager contract returns as its last
 * location.
 */
package com.evrerel.ercs.yqx.location.Interface;

public class MLocation {
    /**
     * Both coordinates default to 0.0, but the only constructor overwrites them, so the defaults
     * are never seen.
     */
    private double mLatitude = 0.0;
    private double mLongitude = 0.0;

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public MLocation(double mLatitude, double mLongitude) {
        this.mLatitude = mLatitude;
        this.mLongitude = mLongitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }
}

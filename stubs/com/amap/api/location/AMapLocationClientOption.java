// Stand-in for the AMap location SDK's request options (com.amap.api.location.AMapLocationClientOption).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000;
    boolean onceLocation;

    /**
     * The client never reads mode, which in the SDK chooses the positioning source.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { this.mode = mode; return this; }
    public AMapLocationClientOption setInterval(long interval) { this.interval = interval; return this; }
    /** One fix per startLocation, then the client stops. */
    public AMapLocationClientOption setOnceLocation(boolean once) { this.onceLocation = once; return this; }
}

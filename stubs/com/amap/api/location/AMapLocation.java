// Stand-in for the AMap location SDK's fix (com.amap.api.location.AMapLocation), which no registry
// serves: a platform Location with the address parts and the error fields the program reads.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No fix: the run has set no location. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String address = "";
    private String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(double latitude, double longitude, String province, String city, String address, String poiName) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        this.province = province;
        this.city = city;
        this.address = address;
        this.poiName = poiName;
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public String getLocationDetail() { return errorCode == LOCATION_SUCCESS ? "" : "#" + errorCode + " " + errorInfo; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    /** The full address: province, city and street, as the SDK reports it. */
    public String getAddress() { return address; }
    public String getPoiName() { return poiName; }
}

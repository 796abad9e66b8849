/*
 * Carries the answer of one AttendanceMgr.getCurrentAddress call, with latLng in the AMap 2D map
 * model type. result starts at 0, which equals RESULT_ERROR, so an event whose result was never
 * set reads as a failure; read address and latLng only after RESULT_SUCCESS.
 */
package com.evrerel.ercs.checkin.event;

import com.amap.api.maps2d.model.LatLng;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * The current position for attendance: result 1 with the address (without province and city) and
 * latLng, 0 when locating failed.
 */
public class GetCurrentAddressEvent implements IEventType {

    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;
    private int result;
    private String address;
    private LatLng latLng;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}

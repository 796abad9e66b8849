/*
 * Built empty and filled through three independent setters, so a sender reporting success must set
 * address and latLng itself; until setResult runs, result reads 0, the value for a failed
 * location.
 */
package com.evrerel.ercs.yqx.app.event.attendance;

import com.amap.api.maps2d.model.LatLng;
import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * The current position for attendance: result 1 with address and latLng, 0 when locating failed.
 */
public class GetCurrentAddressEvent implements IEventType {
    private int result;
    private String address;
    private LatLng latLng;

    public void setResult(int result) {
        this.result = result;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}

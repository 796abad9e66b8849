/*
 * Holds a result code and a fence id, both filled through setters after construction; until
 * setResult runs, result is 0, the same value that means the fence was left.
 */
package com.evrerel.ercs.yqx.app.event.attendance;

import com.evrerel.ercs.yqx.app.event.base.IEventType;

/**
 * Geofence news for attendance: result 1 entered, 0 left the fence locationId; 2 the fences
 * could not be set up.
 */
public class AttendanceLocationEvent implements IEventType {
    private int result;
    private String locationId;

    public void setResult(int result) {
        this.result = result;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
}

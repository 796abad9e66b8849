/*
 * Carries one geofence outcome to the screens, with result set to one of the three constants.
 * locationId is the fence id, which registLocationBroadcast builds from a place's int id, so
 * compare it with String.valueOf(id).
 */
package com.evrerel.ercs.checkin.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

/**
 * Geofence news for attendance: result 1 entered, 0 left the fence locationId; 2 locating failed.
 */
public class AttendanceLocationEvent implements IEventType {

    public static final int RESULT_OUT = 0;
    public static final int RESULT_IN = 1;
    public static final int RESULT_LOCATION_FAILED = 2;
    private int result;
    private String locationId;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
}

/*
 * Holds one check-in record as plain fields, each with a getter and a setter. It computes and
 * checks nothing, so every value is exactly what was set, and unset fields stay null or 0.
 */
package com.evrerel.ercs.checkin.bean;

/**
 * One check-in of the records list: where (the place's name, else the address), when (time), its
 * state ("3" is a make-up check-in) and its signin_type (11 and 12 automatic, 11 and 13 by Wi-Fi).
 */
public class AttendanceRecordBean {
    private int id;
    private String location;
    private String address;
    /**
     * Kept as text, so test for the make-up case with "3".equals(state), not by comparing a
     * number.
     */
    private String state;
    private String time;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Holds one entry of the team's states list. AttendanceMgr.getLeaveState compares user_id, written
 * as a decimal string, with the id it is given, and parses state with Integer.parseInt, so state
 * has to hold digits.
 */
package com.evrerel.ercs.checkin.bean;

/**
 * A member's leave ("7") or business trip ("8") between two dates (yyyy-MM-dd).
 */
public class ContactStates {
    private long user_id;
    private String state;
    private String start_time;
    private String end_time;

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}

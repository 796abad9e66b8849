/*
 * Holds the attendance rules as a Serializable tree of nested static classes: the outer bean
 * points to one working-time part and to a list of places. AttendanceMgr turns it into fastjson
 * text to send and save it, and parses that text back. The underscore getter names become the JSON
 * keys, so renaming a getter changes the format. The same type also carries the default rules that
 * AttendanceMgr builds when none are saved.
 */
package com.evrerel.ercs.checkin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The team's attendance rules as the rule/get request returns them and rule/set sends them: the
 * working time with its week days, and the check-in places with their optional Wi-Fi.
 */
public class AttendanceRulesBean implements Serializable {

    /**
     * Null when parsed text lacks it; AttendanceMgr.getRules then puts in an empty TimeBean.
     */
    private TimeBean time;
    /**
     * Has no default and may stay null when no place was set, so the manager's readers check for
     * null before looping.
     */
    private List<LocationWifisBean> location_wifis;

    public TimeBean getTime() {
        return time;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    public List<LocationWifisBean> getLocation_wifis() {
        return location_wifis;
    }

    public void setLocation_wifis(List<LocationWifisBean> location_wifis) {
        this.location_wifis = location_wifis;
    }

    /** Begin and end as HH:mm, and the working days. */
    public static class TimeBean implements Serializable {
        /**
         * A reminder is set only when this text is one or two digits, a colon, then one or two
         * digits; any other value skips that reminder.
         */
        private String begin;
        private String end;
        /**
         * Starts as an empty list so the default rules can add days to it directly; the setter or
         * parsed JSON may still replace it with null.
         */
        private List<TimeDetailsBean> time_details = new ArrayList<>();

        public String getBegin() {
            return begin;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public List<TimeDetailsBean> getTime_details() {
            return time_details;
        }

        public void setTime_details(List<TimeDetailsBean> time_details) {
            this.time_details = time_details;
        }

        /** week_day counts from Sunday (1) to Saturday (7), as Calendar.DAY_OF_WEEK does. */
        public static class TimeDetailsBean implements Serializable {
            private int week_day;

            public int getWeek_day() {
                return week_day;
            }

            public void setWeek_day(int week_day) {
                this.week_day = week_day;
            }
        }
    }

    /** One check-in place: its point and radius (scope, in metres), and the Wi-Fi that counts as it. */
    public static class LocationWifisBean implements Serializable {
        /**
         * Also the value that checkWifi returns, and, as text, the geofence id.
         */
        private int id;
        private String location_name;
        private String address;
        private double latitude;
        private double longitude;
        /**
         * Passed as the geofence radius around latitude and longitude.
         */
        private int scope;
        private String wifi_name;
        /**
         * Compared case-insensitively with the BSSID of the connected access point, and counts
         * only while wifi_name is non-empty.
         */
        private String mac;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLocation_name() {
            return location_name;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getScope() {
            return scope;
        }

        public void setScope(int scope) {
            this.scope = scope;
        }

        public String getWifi_name() {
            return wifi_name;
        }

        public void setWifi_name(String wifi_name) {
            this.wifi_name = wifi_name;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }
}

/*
 * Holds one month key and its day list exactly as given; nothing here parses, sorts or
 * deduplicates the comma-separated days.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 工作日历: 一个月(yyyyMM)里有工作流的日子, 以逗号分隔
 */
public class CalendarPoint {

    private Long date;
    private String days;

    public CalendarPoint() {
    }

    /**
     * Stores both values as passed, null included.
     */
    public CalendarPoint(Long date, String days) {
        this.date = date;
        this.days = days;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

}

/*
 * A plain serializable day value. It has no equals or hashCode, so CalendarView compares days
 * through their year-month-day text instead.
 */
package com.evrerel.ercs.tech.view.calendarView;

import java.io.Serializable;

/**
 * A day of CalendarView (month 1-based), as the days to mark are handed to setSchemeDate.
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}

package com.evrerel.ercs.tech.view.calendarView;

/**
 * Reports a change of the shown date, and separately a change of year alone.
 */
public interface OnDateChangeListener {
    /**
     * 日期改变
     * @param year
     * @param month
     * @param day
     * @param day_week
     * @param date
     */
    public void onDateChange( int year, int month, int day, String day_week, String date );

    /**
     * 年份改变
     * @param year
     */
    public void onYearChange( int year );
}

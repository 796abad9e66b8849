package com.evrerel.ercs.tech.view.calendarView;

/**
 * Reports a selected date as year, month, day, weekday text and date text.
 */
public interface OnDateSelectedListener {

    /**
     * 选中日期
     * @param year
     * @param month
     * @param day
     * @param day_week
     * @param date
     */
    public void onDateSelected( int year, int month, int day, String day_week, String date);
}

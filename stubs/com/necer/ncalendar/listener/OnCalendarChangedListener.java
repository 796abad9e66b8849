package com.necer.ncalendar.listener;

import org.joda.time.DateTime;

/** Stand-in for the NCalendar library's listener (not served): told the day the user chose. */
public interface OnCalendarChangedListener {
    void onCalendarChanged(DateTime dateTime);
}

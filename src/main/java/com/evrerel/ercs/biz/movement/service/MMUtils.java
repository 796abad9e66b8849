/*
 * Turns an epoch-millisecond timestamp into a display string relative to today, in the default
 * locale and time zone. Today shows only the time, one or two days back show a fixed prefix plus
 * the time, and anything else shows month-day plus time; a timestamp of 0 yields an empty string.
 */
package com.evrerel.ercs.biz.movement.service;

import android.content.Context;
import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MMUtils {
    public static String getDetailFormattedTime(Context context, long milliseconds) {
        String showTime = "";
        if (milliseconds == 0) {
            return showTime;
        }
        Time messageTime = new Time();
        messageTime.set(milliseconds);
        Time currentTime = new Time();
        currentTime.setToNow();
        SimpleDateFormat sdf;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliseconds);

        Locale locale = Locale.getDefault();
        if (currentTime.year == messageTime.year &&
                currentTime.month == messageTime.month && currentTime.monthDay == messageTime.monthDay) {
            showTime = "HH:mm";
            sdf = new SimpleDateFormat(showTime, locale);
        } else if (currentTime.year == messageTime.year &&
                currentTime.month == messageTime.month && currentTime.monthDay - 1 == messageTime.monthDay) {
            // SimpleDateFormat copies characters outside A-Z and a-z literally, so only HH:mm in
            // this pattern is replaced.
            showTime = "\u6628\u5929 HH:mm";
            sdf = new SimpleDateFormat(showTime, locale);
        } else if (currentTime.year == messageTime.year &&
                currentTime.month == messageTime.month && currentTime.monthDay - 2 == messageTime.monthDay) {
            showTime = "\u524d\u5929 HH:mm";
            sdf = new SimpleDateFormat(showTime, locale);
        } else {
            showTime = "MM-dd HH:mm";
            sdf = new SimpleDateFormat(showTime, locale);
        }
        return sdf.format(new Date(milliseconds));
    }
}

/*
 * Formats epoch-millisecond times as text for message details, mail lists and deadlines. The
 * pattern is chosen from the number of calendar days between the time and today. startOfDay and
 * daysAgo use the default calendar and time zone, so labels follow the device's clock and zone. A
 * new SimpleDateFormat is built on every call, so no formatter is shared between threads.
 */
package com.evrerel.ercs.tech.util.date;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for lists and details, counting days by the calendar (midnight to midnight).
 */
public class DateUtils {
    /**
     * Weekday names indexed by Calendar.DAY_OF_WEEK minus one, starting with Sunday.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** No date gives empty text (the SMS list sets a timed message's text on every row). */
    public static String getDateStr(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getDateString(long time, String pattern) {
        return getDateStr(new Date(time), pattern);
    }

    /** The time in milliseconds of the text read with the pattern, 0 when it doesn't match. */
    public static long parse(String text, String pattern) {
        try {
            // Only ParseException is caught; a null text or an invalid pattern still throws.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Midnight at the start of the time's day, in the default zone.
     */
    private static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Calendar days from the time's day to today: 0 today, 1 yesterday, -1 tomorrow. */
    private static int daysAgo(long time) {
        // Rounded, since a day across a daylight-saving change is 23 or 25 hours long.
        return (int) Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(time)) / 86400000d);
    }

    /**
     * Compares calendar years only, so January 1 and December 31 of the same year both count as
     * this year.
     */
    private static boolean thisYear(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Time of a message or event: "HH:mm" today, "昨天 HH:mm", "前天 HH:mm", "MM-dd HH:mm" this
     * year, else "yyyy-MM-dd HH:mm"; 0 is no time and gives "".
     */
    public static String getDetailFormattedTime(Context context, long time) {
        if (time == 0) {
            return "";
        }
        int days = daysAgo(time);
        // Example: a time two days back reads "前天 08:30", and three days back in the same year
        // reads "03-14 08:30". Future times give negative days and fall through to the date
        // patterns.
        String pattern = days == 0 ? "HH:mm" : days == 1 ? "昨天 HH:mm" : days == 2 ? "前天 HH:mm"
                : thisYear(time) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
        return getDateString(time, pattern);
    }

    /** Time of a mail in a list: "HH:mm" today, "昨天", "MM-dd" this year, else "yyyy-MM-dd". */
    public static String getRelativeTimeSpanString(long time) {
        // Unlike the detail format, two days back already shows the date, and yesterday is shown
        // without a time.
        int days = daysAgo(time);
        if (days == 0) {
            return getDateString(time, "HH:mm");
        }
        if (days == 1) {
            return "昨天";
        }
        return getDateString(time, thisYear(time) ? "MM-dd" : "yyyy-MM-dd");
    }

    public static String getYearMonthDayHhMin(long time) {
        return getDateString(time, "yyyy-MM-dd HH:mm");
    }

    /** Day of a deadline: "昨天", "今天", "明天", else the weekday ("周一"). */
    public static String getTaskDeadTime(long time) {
        // Any other day falls through to its weekday, so deadlines seven days apart get the same
        // label.
        int days = daysAgo(time);
        if (days == 1) {
            return "昨天";
        } else if (days == 0) {
            return "今天";
        } else if (days == -1) {
            return "明天";
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus one.
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}

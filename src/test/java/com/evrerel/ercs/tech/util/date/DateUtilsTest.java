/*
 * Checks DateUtils' day-relative formatting using timestamps built by at(). at() moves today by
 * whole calendar days and then sets the clock time, so each case lies a known number of calendar
 * days away whenever the test runs. It also checks that parse reads back what getDateString
 * writes.
 */
package com.evrerel.ercs.tech.util.date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class DateUtilsTest {

    /** Today (plus days) at the given time of day. */
    private static long at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Moving the date before setting the time keeps the target day fixed: at(-1, 23, 59) is
        // yesterday at 23:59 even when that is only minutes before the current time.
        c.add(Calendar.DAY_OF_YEAR, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void detailTimeNamesRecentDaysByTheCalendarNotBy24Hours() {
        // 00:01 today and 23:59 yesterday may be minutes apart yet fall on different calendar
        // days: the first shows only the time, the second gets 昨天 (yesterday), and two days back
        // gets 前天.
        assertEquals("00:01", DateUtils.getDetailFormattedTime(null, at(0, 0, 1)));
        assertEquals("昨天 23:59", DateUtils.getDetailFormattedTime(null, at(-1, 23, 59)));
        assertEquals("前天 00:00", DateUtils.getDetailFormattedTime(null, at(-2, 0, 0)));
        long older = at(-10, 8, 30);
        // Dates in the current year drop the year. Near New Year the day ten days back can fall in
        // the previous year, so the expected pattern is chosen by comparing years.
        String pattern = DateUtils.getDateString(older, "yyyy").equals(DateUtils.getDateString(at(0, 0, 0), "yyyy"))
                ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
        assertEquals(DateUtils.getDateString(older, pattern), DateUtils.getDetailFormattedTime(null, older));
        assertEquals(DateUtils.getDateString(at(-400, 8, 30), "yyyy-MM-dd HH:mm"),
                DateUtils.getDetailFormattedTime(null, at(-400, 8, 30)));
        // A timestamp of 0 gives an empty string.
        assertEquals("", DateUtils.getDetailFormattedTime(null, 0));
    }

    @Test
    public void mailAndDeadlineDays() {
        assertEquals("07:05", DateUtils.getRelativeTimeSpanString(at(0, 7, 5)));
        assertEquals("昨天", DateUtils.getRelativeTimeSpanString(at(-1, 7, 5)));
        // Deadlines today, tomorrow and yesterday get 今天, 明天 and 昨天. Five days ahead the weekday
        // name is expected, looked up by DAY_OF_WEEK (1 is Sunday) in week.
        assertEquals("今天", DateUtils.getTaskDeadTime(at(0, 23, 59)));
        assertEquals("明天", DateUtils.getTaskDeadTime(at(1, 0, 0)));
        assertEquals("昨天", DateUtils.getTaskDeadTime(at(-1, 12, 0)));
        long later = at(5, 12, 0);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(later);
        String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        assertEquals(week[c.get(Calendar.DAY_OF_WEEK) - 1], DateUtils.getTaskDeadTime(later));
        assertEquals(DateUtils.getDateString(later, "yyyy-MM-dd HH:mm"), DateUtils.getYearMonthDayHhMin(later));
    }

    @Test
    public void parseReadsWhatGetDateStringWritesAndGivesZeroForOtherText() {
        long nineThirty = DateUtils.parse("09:30", "HH:mm");
        assertEquals("09:30", DateUtils.getDateString(nineThirty, "HH:mm"));
        // Parsing only a time of day puts 09:30 and 10:30 exactly one hour apart; text that does
        // not fit the pattern yields 0.
        assertEquals(60 * 60 * 1000L, DateUtils.parse("10:30", "HH:mm") - nineThirty);
        assertEquals(0, DateUtils.parse("half past nine", "HH:mm"));
    }
}

/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative Chinese label for how long ago it was.
 */
package com.evrerel.ercs.yqx.cycle.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Labels use the largest whole unit: days, else hours, else minutes, else the "just now" text.
     * Returns an empty string if parsing fails.
     */
    public static String getTime(String time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        String diffTime = "";//时间差
        try {
            date = df.parse(time);
            Date date1 = new Date();
            // A future time gives a negative diff, and truncating division leaves every unit at
            // zero or below, so it falls through to "just now". For example, 90 minutes ago gives
            // day 0, hour 1, min 30 and the label "1小时前".
            long diff = date1.getTime() - date.getTime();
            long day = diff / (1000 * 60 * 60 * 24);
            long hour = (diff / (1000 * 60 * 60) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            if (day > 0) {
                diffTime = day + "天前";
            } else if (hour > 0) {
                diffTime = hour + "小时前";
            } else if (min > 0) {
                diffTime = min + "分钟前";
            } else {
                diffTime = "刚刚";
            }
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return diffTime;
    }
}

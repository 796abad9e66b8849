/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a short relative Chinese label: days, hours or
 * minutes ago, or "just now".
 */
package com.evrerel.ercs.yqx.discover.workmoments.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Parses in the device's default time zone and reports only the largest non-zero unit. For
     * example, 90 minutes ago gives hours 1 and minutes 30, so the result is "1小时前". A future time
     * gives negative parts and "刚刚", and an unparseable string returns "".
     */
    public static String getTime(final String time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String diffTime = "";
        try {
            Date d = df.parse(time);
            long diff = new Date().getTime() - d.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60) - days * 24);
            long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);
            if (days > 0) {
                diffTime = days + "天前";
            } else if (hours > 0) {
                diffTime = hours + "小时前";
            } else if (minutes > 0) {
                diffTime = minutes + "分钟前";
            } else {
                diffTime = "刚刚";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return diffTime;
    }

}

/*
 * Builds conference display text. It makes a name from the logged-in user plus up to two other
 * selected contacts, and relative timestamps labelled today (今天), yesterday (昨天) or the day before
 * (前天). Both time methods compare the year, month and day of month of now against the given time
 * in the default time zone, so the day labels only match within the same calendar month.
 */
package com.evrerel.ercs.biz.conference.utils;

import android.content.Context;
import android.text.format.Time;

import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConferenceUtil {
    /**
     * Starts with the logged-in user's own name and a full-width comma, then adds the first two
     * selected contacts whose uid differs from the login user id. The second one gets 等 when the
     * list holds more than three entries, a count that includes the user if they were selected.
     * With self A, selected [A, B, C, D] gives A，B，C等, while [B] alone gives A，B， with a trailing
     * comma.
     */
    public static String getConfName(List<Contact> selectedContactList) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ContactDaoHelper.getInstance().getDataById(Long.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())).getName() + "，");
        // Counts contacts actually added, not loop positions, so an entry for the login user is
        // skipped without using a slot.
        int i = 1;
        for (Contact contact : selectedContactList) {
            if (!LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId().equals(contact.getUid())) {
                if (i == 1) {
                    stringBuilder.append(contact.getName() + "，");
                } else if (i == 2) {
                    stringBuilder.append(contact.getName() + (selectedContactList.size() > 3 ? "等" : ""));
                    break;
                }
                i++;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns just 今天, 昨天 or 前天 for the last three days of the current month, with no time of day.
     * For other dates it returns a month-day string such as 03-07.
     */
    public static String getTelFormattedTime(Context mContext, long milliseconds) {
        Time msgtime = new Time();
        msgtime.set(milliseconds);
        Time nowtime = new Time();
        nowtime.setToNow();
        String detailFormat = "";
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(milliseconds);
        Locale locale = Locale.getDefault();

        SimpleDateFormat sdf = null;
        if (nowtime.year == msgtime.year && nowtime.month == msgtime.month && nowtime.monthDay == msgtime.monthDay)//同一天
        {
            detailFormat = "今天";
            sdf = new SimpleDateFormat("HH:mm", locale);
        } else if (nowtime.year == msgtime.year &&
                nowtime.month == msgtime.month && (nowtime.monthDay - 1 == msgtime.monthDay)) {
            detailFormat = "昨天";
            sdf = new SimpleDateFormat("昨天 HH:mm", locale);
        } else if (nowtime.year == msgtime.year &&
                nowtime.month == msgtime.month && (nowtime.monthDay - 2 == msgtime.monthDay)) {
            detailFormat = "前天";
            sdf = new SimpleDateFormat("前天 HH:mm", locale);
        } else {
            detailFormat = "";
            sdf = new SimpleDateFormat("MM-dd", locale);
            detailFormat = sdf.format(new Date(milliseconds));
        }
        return detailFormat;
    }

    /**
     * 格式化时间
     */
    public static String getDetailFormattedTime(Context mContext, long milliseconds) {
        // Zero is treated as no time and gives an empty string rather than an epoch date.
        if (milliseconds == 0) {
            return "";
        }
        Time msgtime = new Time();
        msgtime.set(milliseconds);
        Time nowtime = new Time();
        nowtime.setToNow();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(milliseconds);
        Locale locale = Locale.getDefault();

        SimpleDateFormat sdf = null;
        if (nowtime.year == msgtime.year && nowtime.month == msgtime.month && nowtime.monthDay == msgtime.monthDay)//同一天
        {
            sdf = new SimpleDateFormat("HH:mm", locale);
        } else if (nowtime.year == msgtime.year &&
                nowtime.month == msgtime.month && (nowtime.monthDay - 1 == msgtime.monthDay)) {
            sdf = new SimpleDateFormat("昨天 HH:mm", locale);
        } else if (nowtime.year == msgtime.year &&
                nowtime.month == msgtime.month && (nowtime.monthDay - 2 == msgtime.monthDay)) {
            sdf = new SimpleDateFormat("前天 HH:mm", locale);
        } else {
            // Dates from earlier days, months or years show month, day and time, for example 03-07
            // 14:05.
            sdf = new SimpleDateFormat("MM-dd HH:mm", locale);
        }
        // Each call builds its own SimpleDateFormat, so no formatter state is shared between
        // threads.
        return sdf.format(new Date(milliseconds));
    }
}

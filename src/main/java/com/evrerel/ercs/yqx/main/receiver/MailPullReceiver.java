/*
 * Reschedules the mail poll service: when a broadcast carries the restart action, it arms a
 * wall-clock wake-up alarm that starts MailPollService with its start action fifteen minutes
 * later. Any other action is only logged, and the incoming wake-lock id is handed back unchanged.
 */
package com.evrerel.ercs.yqx.main.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evrerel.ercs.tech.util.service.CoreReceiver;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.mail.service.MailPollService;

public class MailPullReceiver extends CoreReceiver {

    public static final String RECEIVER_POLL_SERVICE = "com.evrerel.ercs.yqx.receiver_restart_pollservice";

    @Override
    public Integer receive(Context context, Intent intent, Integer wakeLockId) {
        MyLogger.getLogger().d("Poll receiver receive something");
        if (RECEIVER_POLL_SERVICE.equals(intent.getAction())) {
            // For the restart action, the method returns null instead of the id it was handed.
            wakeLockId = null;
            Intent startIntent = new Intent(context, MailPollService.class);
            startIntent.setAction(MailPollService.START_SERVICE);
            // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each
            // broadcast, so setting the alarm again replaces the pending one instead of adding
            // another.
            PendingIntent alarmSender = PendingIntent.getService(context, 0, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // 15 * 60 * 1000 = 900000 ms; RTC_WAKEUP counts wall-clock time and wakes the device
            // if it is asleep.
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 15 * 60 * 1000, alarmSender);
        }
        return wakeLockId;
    }
}

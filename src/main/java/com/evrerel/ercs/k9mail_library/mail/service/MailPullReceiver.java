package com.evrerel.ercs.k9mail_library.mail.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.service.CoreReceiver;

public class MailPullReceiver extends CoreReceiver {

    private static final String TAG = "MailPullReceiver";

    public static final String RECEIVER_POLL_SERVICE = "com.evrerel.ercs.yqx.receiver_restart_pollservice";

    @Override
    public Integer receive(Context context, Intent intent, Integer wakeLockId) {
        MyLogger.getLogger(TAG).d("Poll receiver receive something");
        // Only this action schedules work. It sets a one-shot RTC_WAKEUP alarm that starts
        // MailPollService with START_SERVICE after 15 * 60 * 1000 = 900000 ms.
        if (RECEIVER_POLL_SERVICE.equals(intent.getAction())) {
            wakeLockId = null;
            int REQUEST_CODE = 0;
            int pollInterval = 15;
            Intent i = new Intent(context, MailPollService.class);
            i.setAction(MailPollService.START_SERVICE);
            // A fixed request code together with FLAG_UPDATE_CURRENT yields the same
            // PendingIntent, so setting the alarm replaces a pending poll alarm instead of adding
            // another. From Android 12 on a PendingIntent must say whether it is mutable.
            PendingIntent sender = PendingIntent.getService(context, REQUEST_CODE, i,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);//从系统服务中获取闹钟管家
            alarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + pollInterval * 60 * 1000,//过15分钟启动一次服务
                    sender);
        }
        return wakeLockId;
    }


}

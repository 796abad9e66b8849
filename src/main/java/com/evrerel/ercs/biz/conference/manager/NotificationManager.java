/*
 * Static helpers that post and clear the conference status-bar notification under id 101, using
 * the platform Notification.Builder directly. Tapping the notification sends a broadcast with the
 * RECEIVER_NOTIF_OF_TASK action and a notification_type extra of 6. This lets whatever receiver
 * listens for that action tell this tap apart from other notification types.
 */
package com.evrerel.ercs.biz.conference.manager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evrerel.ercs.biz.conference.R;
import com.evrerel.ercs.tech.util.image.BitmapUtil;

/**
 * 显示 会议 状态栏通知
 */

public class NotificationManager {

    private static final String RECEIVER_NOTIF_OF_TASK = "com.evrerel.ercs.yqx.receiver_notif_task";

    public static void showConferenceNotification(Context context) {
        Notification.Builder builder = new Notification.Builder(context).setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapUtil.drawableToBitmap(context.getResources().getDrawable(R.drawable.public_msg_notify_big)))
                .setSmallIcon(R.drawable.public_notify_small)
                .setContentText(context.getString(R.string.enter_conference))
                .setContentTitle(context.getString(R.string.conference_title))
                .setTicker(context.getString(R.string.conference_tick))
                .setOngoing(false)
                .setAutoCancel(false)
                .setPriority(Notification.PRIORITY_HIGH);

        Intent resultIntent = new Intent(RECEIVER_NOTIF_OF_TASK);
        resultIntent.putExtra("notification_type", 6);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent for this action
        // and refreshes its extras on each call.
        PendingIntent resultPendingIntent = PendingIntent.getBroadcast(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);

        // Fully qualified because this class's own name hides the platform NotificationManager.
        android.app.NotificationManager nm = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(101);
        Notification notification = builder.build();
        // setOngoing(false) leaves the notification swipeable, but FLAG_NO_CLEAR still keeps
        // clear-all from removing it.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        nm.notify(101, notification);
    }

    public static void clearConferenceNotification(Context context) {
        android.app.NotificationManager nm = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same id as ConferenceNotificationMgr, so this also removes a notification that
        // class posted.
        nm.cancel(101);
    }
}

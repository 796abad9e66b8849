/*
 * Posts one status-bar notice of new mail for an account, using a notification channel from
 * Android O on and a plain builder before that. Tapping it opens the mail list activity, found by
 * class name, in a new task. Every call posts under the same id, so a later notice replaces the
 * earlier one rather than stacking.
 */
package com.evrerel.ercs.yqx.mail.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evrerel.ercs.k9mail_library.R;

/** Tells of new mail in the status bar; opening it shows the mail list, which takes it away. */
public class NotificationController {
    /** The id MailListActivity cancels when it opens. */
    public static final int NEW_MAIL_NOTIFICATION_ID = 103;
    private static final String CHANNEL_ID = "mail";
    private static final String MAIL_LIST_ACTIVITY = "com.evrerel.ercs.k9mail_library.mail.activity.MailListActivity";

    public static void newMailNotification(Context context, String email, int newMessages) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from O on; the channel is created on every call, and creating
            // one with an existing id does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.mail_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent().setClassName(context, MAIL_LIST_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps a single pending intent that each call
        // refreshes; FLAG_IMMUTABLE stops the receiver from changing its intent.
        PendingIntent open = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.mail_unread_icon)
                .setContentTitle(context.getString(R.string.mail_notification_new_mail, newMessages))
                .setContentText(email)
                .setContentIntent(open)
                .setAutoCancel(true);
        manager.notify(NEW_MAIL_NOTIFICATION_ID, builder.build());
    }
}

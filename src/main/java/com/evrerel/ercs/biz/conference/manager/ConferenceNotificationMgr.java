/*
 * Lazily created singleton that posts and cancels the ongoing conference notification under id
 * 101. It gets the application context through the module mediator on each call.
 * NotificationManager in this package posts and cancels under the same id 101, so a cancel from
 * either class removes a notification posted by the other, and a new post from either replaces it.
 */
package com.evrerel.ercs.biz.conference.manager;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.evrerel.ercs.biz.conference.R;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;

public class ConferenceNotificationMgr {

    /**
     * Created on the first getInstance call. The private constructor keeps other code from making
     * more.
     */
    private static ConferenceNotificationMgr instance = null;
    /**
     * Assigned on each showConferenceNotification call. cancelNotification looks the module up
     * again and does not read this field.
     */
    IMain app = null;

    public static ConferenceNotificationMgr getInstance() {
        if (instance == null) {
            instance = new ConferenceNotificationMgr();
        }
        return instance;
    }

    private ConferenceNotificationMgr() {

    }

    /**
     * Posts, under id 101, an ongoing notification that does not auto-cancel, with lights as its
     * only default effect.
     */
    public void showConferenceNotification() {
        app = MediatorHelper.getModuleApi(IMain.class);
        Context mContext = app.getApplication();
        android.app.NotificationManager mNotificationManager = (android.app.NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
        mBuilder.setSmallIcon(R.drawable.conference_notification_small_icon);
        mBuilder.setContentTitle(mContext.getString(R.string.conference_title));
        mBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
        mBuilder.setOngoing(true);
        mBuilder.getNotification().flags |= Notification.FLAG_NO_CLEAR;
        // The large-icon bitmap is decoded from resources on every post.
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher));
        mBuilder.setContentText(mContext.getString(R.string.enter_conference));
        mBuilder.setTicker(mContext.getString(R.string.conference_tick));
        mBuilder.setAutoCancel(false);
        Notification notification = mBuilder.build();
        // FLAG_NO_CLEAR on the object actually posted keeps the clear-all action from removing the
        // notification.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // Posting under an id that is already showing replaces that notification instead of adding
        // a second one.
        mNotificationManager.notify(101, notification);
    }

    public void cancelNotification() {
        android.app.NotificationManager mNotificationManager = (android.app.NotificationManager) MediatorHelper.getModuleApi(IMain.class)
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling an id that has nothing posted does nothing.
        mNotificationManager.cancel(101);
    }

}

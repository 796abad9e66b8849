/*
 * Turns a notification-click broadcast into a launch of MainTabActivity that carries the
 * notification type plus the extras that type needs. If DbManager has no database name, the user
 * is sent to login instead. Broadcasts with other actions are left alone, and their wake-lock id
 * is returned unchanged.
 */
package com.evrerel.ercs.yqx.main.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.service.CoreReceiver;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.main.activity.LoginActivity;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;
import com.evrerel.ercs.yqx.main.manager.NotificationContants;

/**
 * Description: 通知点击广播接收者
 */
public class NotifClickReceiver extends CoreReceiver {

    private static final String TAG = "NotifClickReceiver";

    @Override
    public Integer receive(Context context, final Intent intent,
                           final Integer tmpWakeLockId) {
        MyLogger.getLogger(TAG).d("NotifClickReceiver::receive");

        String action = intent.getAction();
        if ("com.evrerel.ercs.yqx.receiver_notif_task".equals(action)) {
            // An empty or null database name routes to LoginActivity.startByLogout instead of
            // opening any notification target.
            if (TextUtils.isEmpty(DbManager.getDbName())) {
                MyLogger.getLogger(TAG).e("NotifClickReceiver::receive, DB not create, so goto Loginactivity");
                LoginActivity.startByLogout(context, null, true);
            } else {

                // A missing type yields -1, which matches no case below, so MainTabActivity is
                // launched with only the type.
                int type = intent.getIntExtra(NotificationContants.NOTIFICATION_TYPE, -1);

                Intent notificationIntent = new Intent(RCSApp.getInstance(), MainTabActivity.class);
                // NEW_TASK is required to start an activity from a receiver context. ACTION_MAIN
                // plus CATEGORY_LAUNCHER make the intent look like a launcher start.
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notificationIntent.setAction(Intent.ACTION_MAIN);
                notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                notificationIntent.putExtra(NotificationContants.NOTIFICATION_TYPE,type);

                switch (type) {
                    case NotificationContants.CONFERENCE:
                        notificationIntent.putExtra("task_id", intent.getLongExtra("task_id",0));
                        break;
                    case NotificationContants.VIEWCHATLIST:
                    case NotificationContants.STARTCHAT:
                    case NotificationContants.MAILSINGLE:
                        // Chat list, single chat and single mail all forward the same conv_id
                        // string.
                        notificationIntent.putExtra("conv_id", intent.getStringExtra("conv_id"));
                        break;
                    // Type 8 has no constant in NotificationContants. It forwards a title, a URL
                    // and an app id that defaults to -1000.
                    case 8:
                        // 网页通知
                        notificationIntent.putExtra("web_title", intent.getStringExtra("web_title"));
                        notificationIntent.putExtra("web_url", intent.getStringExtra("web_url"));
                        notificationIntent.putExtra("web_app_id", intent.getLongExtra("web_app_id", -1000));
                        break;
                    default:
                }
                context.startActivity(notificationIntent);
            }
            // Handled broadcasts return null, while unmatched actions return tmpWakeLockId.
            return null;
        }
        return tmpWakeLockId;
    }

}

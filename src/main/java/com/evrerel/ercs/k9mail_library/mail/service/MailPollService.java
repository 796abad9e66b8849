/*
 * Runs one mail check per start and leaves the next start to an alarm. startService and
 * stopService both send an intent to onStartCommand. That method either stops the service or, when
 * the MessagingController has no check-mail listener, registers the shared Listener and calls
 * checkMail. A start that arrives while a listener is still registered only updates that
 * listener's start id. When the check finishes or fails, the Listener unregisters itself,
 * broadcasts to MailPullReceiver (which sets an alarm to start the service again in 15 minutes)
 * and stops the service.
 */
package com.evrerel.ercs.k9mail_library.mail.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingController;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingListener;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 邮件轮训服务，每15分钟获取一次邮件信息。
 */
public class MailPollService extends Service {

    private static final String TAG = "MailPollService";
    /**
     * Action strings that onStartCommand compares against to choose between starting a check and
     * stopping.
     */
    public static String START_SERVICE = "com.evrerel.ercs.yqx.MailPollService.startService";
    public static String STOP_SERVICE = "com.evrerel.ercs.yqx.MailPollService.stopService";

    /**
     * One listener instance for the service's lifetime; it is handed to the controller only when
     * the controller has none, so one check runs at a time.
     */
    private Listener mListener = new Listener();

    public MailPollService() {

    }

    public static void startService(Context context) {
        Intent i = new Intent();
        i.setClass(context, MailPollService.class);
        i.setAction(START_SERVICE);
        context.startService(i);
    }

    /**
     * Stopping also goes through startService, so the STOP action reaches onStartCommand, which
     * then calls stopSelf.
     */
    public static void stopService(Context context) {
        Intent i = new Intent();
        i.setClass(context, MailPollService.class);
        i.setAction(STOP_SERVICE);
        context.startService(i);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MyLogger.getLogger(TAG).d("PollService on startCommand,startId:" + startId + "action is:" + intent.getAction());
        if (START_SERVICE.equals(intent.getAction())) {
            MessagingController controller = MessagingController.getInstance(getApplication());
            // A non-null listener means an earlier check has not released yet, so no second
            // checkMail is started.
            Listener listener = (Listener) controller.getCheckMailListener();
            if (listener == null) {
                mListener.setStartId(startId);
                controller.setCheckMailListener(mListener);
                controller.checkMail(MailPollService.this, null, false, false, null);
            } else {
                listener.setStartId(startId);
            }
        } else if (STOP_SERVICE.equals(intent.getAction())) {
            stopSelf();
        }
        MyLogger.getLogger(TAG).d("PollService on startCommand,START_NOT_STICKY:");
        // Returning START_NOT_STICKY means the system does not restart the service on its own if
        // it is killed; the next run comes from the alarm set after the release broadcast.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        MyLogger.getLogger(TAG).d("PollService on Destroy");
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Receives check progress from the controller and ends the service's run when the check
     * completes either way.
     */
    class Listener extends MessagingListener {
        Map<String, Integer> accountsChecked = new HashMap<String, Integer>();


        private int startId = -1;

        public int getStartId() {
            return startId;
        }

        public void setStartId(int startId) {
            this.startId = startId;
        }


        /**
         * The controller's listener must be cleared first, otherwise the next onStartCommand would
         * see it and skip checkMail.
         */
        private void release() {
            MessagingController.getInstance(getApplication()).setCheckMailListener(null);
            Intent i = new Intent();
            i.setClass(getApplication(), MailPullReceiver.class);
            // MailPullReceiver reacts to this action by scheduling the next START_SERVICE intent.
            i.setAction(MailPullReceiver.RECEIVER_POLL_SERVICE);
            getApplication().sendBroadcast(i);
            MyLogger.getLogger(TAG).d("PollService send pull broadcast");
            MailPollService.this.stopSelf();
        }

        @Override
        public void checkMailStarted(Context context, MailAccount account) {
            this.accountsChecked.clear();
        }

        @Override
        public void checkMailFailed(Context context, MailAccount account, String reason) {
            release();
        }

        @Override
        public void checkMailFinished(Context context, MailAccount account) {
            MyLogger.getLogger(TAG).d("PollService checkMailFinished");
            release();
        }

        /**
         * 邮箱同步完成后调用。Called after a successful synchronization of a mail account folder.
         */
        @Override
        public void synchronizeMailboxFinished(MailAccount account, String folderServerId, int totalMessagesInMailbox, int numNewMessages) {
            // isNotifyNewMail returns true, so every finished folder sync logs its message counts.
            if (isNotifyNewMail()) {
                MyLogger.getLogger(TAG).e("Poll there is totalMessage:" + totalMessagesInMailbox + ",new Message:" + numNewMessages + " in refresh!");
            }
        }

        private boolean isNotifyNewMail() {
            return true;
        }
    }
}

/*
 * Runs one background mail check per start request. A start intent attaches this service's
 * listener to the shared MessagingController and begins checkMail, unless a listener is already
 * attached; in that case only the newest start id is recorded. When the check finishes or fails,
 * the listener detaches, broadcasts a restart action to MailPullReceiver and stops the service. A
 * stop intent stops the service at once.
 */
package com.evrerel.ercs.yqx.mail.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.mail.account.MailAccount;
import com.evrerel.ercs.yqx.mail.controller.MessagingController;
import com.evrerel.ercs.yqx.mail.controller.MessagingListener;
import com.evrerel.ercs.yqx.main.receiver.MailPullReceiver;

import java.util.HashMap;
import java.util.Map;

public class MailPollService extends Service {
    public static String START_SERVICE = "com.evrerel.ercs.yqx.MailPollService.startService";
    public static String STOP_SERVICE = "com.evrerel.ercs.yqx.MailPollService.stopService";
    public MailPollService() {
    }

    public static void startService(Context context){
    	Intent i = new Intent();
		i.setClass(context, MailPollService.class);
		i.setAction(START_SERVICE);
		context.startService(i);
    }
    
    /**
     * The stop request also goes through startService, so it arrives in onStartCommand with the
     * STOP action instead of stopping the service from outside.
     */
    public static void stopService(Context context){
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
        MyLogger.getLogger().d("PollService on startCommand,startId:" + startId+"action is:"+intent.getAction());
        if(START_SERVICE.equals(intent.getAction())){
            MessagingController controller = MessagingController.getInstance(getApplication());
            Listener listener = (Listener)controller.getCheckMailListener();
            // A null listener means no check is running, so one is started. Otherwise the running
            // check goes on and only the new start id is stored.
            if (listener == null) {
                mListener.setStartId(startId);
                controller.setCheckMailListener(mListener);
                controller.checkMail(this, null, false, false, null);
            }else{
                listener.setStartId(startId);
            }
        }else if(STOP_SERVICE.equals(intent.getAction())){
        	stopSelf();
        }

        MyLogger.getLogger().d("PollService on startCommand,START_NOT_STICKY:");
        // With START_NOT_STICKY the system does not recreate a killed service by itself, so the
        // next poll depends on the broadcast sent from release.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        MyLogger.getLogger().d("PollService on Destroy");
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

	/**
	 * One listener per service instance, reused for every start request it handles.
	 */
	private Listener mListener = new Listener();

    class Listener extends MessagingListener {
        Map<String, Integer> accountsChecked = new HashMap<String, Integer>();
		/**
		 * Stays -1 until a start request sets it.
		 */
		private int startId = -1;
		public int getStartId() {
			return startId;
		}
		public void setStartId(int startId) {
			this.startId = startId;
		}

        // Detaches from the controller, asks the receiver to schedule the next poll and stops the service.
        private void release(){
            // Clearing the listener first lets the next start request begin a fresh check instead
            // of only updating a start id.
            MessagingController.getInstance(getApplication()).setCheckMailListener(null);
            Intent i = new Intent();
            i.setClass(MailPollService.this.getApplication(), MailPullReceiver.class);
            i.setAction("com.evrerel.ercs.yqx.receiver_restart_pollservice");
            MailPollService.this.getApplication().sendBroadcast(i);
            MyLogger.getLogger().d("PollService send pull broadcast");
            stopSelf();
        }
        @Override
        public void checkMailStarted(Context context, MailAccount account) {
            // Empties the per-account map when each check begins.
            accountsChecked.clear();
        }

        @Override
        public void checkMailFailed(Context context, MailAccount account,
                String reason) {
            release();
        }

        @Override
        public void checkMailFinished(Context context, MailAccount account) {
            MyLogger.getLogger().d("PollService checkMailFinished");
            release();
        }

        @Override
        public void synchronizeMailboxFinished(MailAccount account, String folderName, int totalMessagesInMailbox,
                int numNewMessages) {
            // isNotifyNewMail always returns true, so each synchronized folder's totals are
            // logged; this method posts no notification.
            if (isNotifyNewMail()) {
                    MyLogger.getLogger().e("Poll there is totalMessage:"+totalMessagesInMailbox+",new Message:"+numNewMessages+" in refresh!");
            }
        }
        private boolean isNotifyNewMail(){
        	return true;
        }
    }


}

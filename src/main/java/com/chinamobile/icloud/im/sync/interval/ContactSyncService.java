/*
 * Keeps a background service running that watches contacts data for changes and turns each burst
 * of changes into one sync broadcast. onCreate registers a content observer and a daily wake-up
 * alarm, and the receiver restarts this service when that alarm fires. The observer posts a
 * delayed message to a handler created on the service's thread. The handler checks the network and
 * then broadcasts IntervalSyncReceiver.INTENT_ACTION, which starts the sync. Each start command
 * also runs a worker thread that sets up the managers and requests the remote contact count when
 * stored auth exists.
 */
package com.chinamobile.icloud.im.sync.interval;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.Log;

import com.chinamobile.icloud.im.sync.interval.util.IntervalSP;
import com.chinamobile.icloud.im.sync.interval.util.Utility;
import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.platform.ContactManager;
import com.chinamobile.icloud.im.sync.platform.ContactSyncManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ContactSyncService extends Service {
	
	private Thread mTaskThread;
	
	private static final int CONTACT_CHANGED_START=0x01;
	private static final String TAG="ContactSyncService";
	/**
	 * The observer is built with this handler, so onChange and handleMessage run on the same
	 * thread and can share msg without locking.
	 */
	private ContactChangedHandler mChangedHandler=new ContactChangedHandler();
	private ContactChangedObserverImpl observer=new ContactChangedObserverImpl(mChangedHandler);
	/**
	 * Holds the last message that was posted, so onChange can tell whether a delayed sync is still
	 * waiting.
	 */
	private Message msg;
	private static long changed=0l;
	
	public static final String KEEP_ALIVE_ALARM = "com.chinamobile.im.KEEP_ALIVE_SERVICE";
	
	private void init() {
		  if(ContactSyncManager.debug){
				Log.e(TAG,"初始化监听器操作");
			}
		  // Passing true for descendants means changes under any sub-URI of the Data table also
		  // reach the observer.
		  this.getContentResolver().registerContentObserver(ContactsContract.Data.CONTENT_URI, true,observer);
		  initAlarm();
	}
    
	private void initAlarm(){
		
		AlarmManager am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent();
		intent.setAction(KEEP_ALIVE_ALARM);
		intent.setPackage(getPackageName());
		// A trigger time of 0 is already past, so the alarm fires almost at once and then about
		// once a day. The fixed request code with FLAG_UPDATE_CURRENT replaces any earlier alarm
		// instead of adding another.
		am.setRepeating(AlarmManager.RTC_WAKEUP, 0, AlarmManager.INTERVAL_DAY,
				PendingIntent.getBroadcast(this, 91000, intent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		
		
	}
	/**
	 * Reads the newest call-log row and logs when that call ended. Whatever the query finds, it
	 * returns the fixed value 3,000,000 ms (50 minutes), so callers always see a gap larger than
	 * 30 seconds.
	 */
	private static long getLastCallLog(Context mContext)
	{
		long now = System.currentTimeMillis();
		long callDuration = 0;
		long callStartTime =0;
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss S");
		Cursor cursor = null;
		try {
			// Without call-log permission the query throws SecurityException, and the cursor stays
			// null. The method then skips straight to timing and the fixed return.
			cursor = mContext.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, "" , new String[]{}, CallLog.Calls.DEFAULT_SORT_ORDER + " limit 1");
		} catch (SecurityException e) {
			cursor = null;
		}
		if (cursor != null) 
		{
			try {
			    cursor.moveToFirst();
			    do
			    {
				    final int logType = cursor.getColumnIndex(CallLog.Calls.DATE);
				    final int callDurationInd = cursor.getColumnIndex(CallLog.Calls.DURATION);
				    
				    if (callDurationInd == -1) 
				    {
						callDuration = 0;
				    }
				    else
				    {
				    	callDuration =	cursor.getLong(callDurationInd)*1000;
				    }
				    if (logType == -1) 
				    {
				    	callStartTime = 0;					    	
				    }
				    else
				    {
				    	callStartTime =  cursor.getLong(logType);					    	
				    }
				    
				    // Example: a start of 1,000,000 ms and a DURATION of 60 s gives 1,000,000 +
				    // 60,000 = 1,060,000 ms. This end time is only logged.
				    long date = callStartTime + callDuration;
				    long diff = now - date;
				    if(ContactSyncManager.debug)
					{
						String phone = cursor.getString(cursor.getColumnIndex("number"));
						Date start = new Date(callStartTime);
						Date end = new Date(date);	

						Log.e(TAG, "Duration:" + callDuration + " phone:" + phone + " start :"+sDateFormat.format(start) +" data :"+sDateFormat.format(end));
					}
			    }while (cursor.moveToNext());
			    
				cursor.close();
			
			}catch (Exception e) {
				
			}finally{
				if(cursor!=null){
					cursor.close();
				}
			}
		}

		long diff = System.currentTimeMillis()-now;
		if(ContactSyncManager.debug)
		{
			Log.e(TAG, "查询耗时 :"+diff);
		}
		
		return 50*60*1000;
	}
	private class ContactChangedHandler extends Handler{
		
		public ContactChangedHandler(){
			
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			long diff = getLastCallLog(ContactSyncService.this);
			// With the fixed 3,000,000 from getLastCallLog, 3,000,000 / 1000 = 3000 > 30, so this
			// branch is the one taken.
			if(Math.abs(diff)/1000>30){
				if(ContactSyncManager.debug){
					Log.e(TAG, "其他操作引起的联系人变更:");
				}
				if(ContactSyncManager.getInstance()==null){
					ContactSyncManager.init(ContactSyncService.this);
				}
				// Returning here drops this change. No retry is queued, so a sync waits for the
				// next contact change or alarm.
				if(Utility.isForbiddenExecuteSyncViaNetwork(ContactSyncService.this)){
					if(ContactSyncManager.debug){
						Log.e(TAG, "当前网络非Wifi网络，取消同步操作:");
					}
					return;
				}
				
				// setPackage limits delivery to receivers in this app.
				Intent intent = new Intent(IntervalSyncReceiver.INTENT_ACTION);
				intent.setPackage(getPackageName());
				ContactSyncService.this.sendBroadcast(intent);
				
			}else if(ContactSyncManager.debug){
				Log.e(TAG, "打电话引起的联系人变更 :"+diff);
			}
		}
		
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(observer!=null){
			if(ContactSyncManager.debug){
				Log.e(TAG,"注销监听器操作");
			}
			this.getContentResolver().unregisterContentObserver(observer);
		}
		
		if(ContactSyncManager.debug){
			Log.e(TAG,"销毁联系人监听服务");
		}
		
		mTaskThread = null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// Every start command, including each keep-alive restart, starts a new thread. Earlier
		// threads are not stopped or joined.
		mTaskThread=null;
		mTaskThread = new Thread(activeTask);
		mTaskThread.start();
		
		// START_STICKY asks the system to recreate the service after it is killed, so the observer
		// is registered again.
		return START_STICKY;
	}
	class ContactChangedObserverImpl extends ContentObserver{
		public ContactChangedObserverImpl(Handler handler){
				super(handler);
		}
		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			/*
			 * 判断当前是否已经开启自动同步功能，如果已经开启自动同步，在联系人变化之后，自动同步联系人
			  * 如果用户没有开启自动同步，该服务不作任何处理
			 */
			
			if(IntervalSP.getEnableAutoSync(ContactSyncService.this)){
				if(ContactSyncManager.debug){
					Log.e(TAG, "已经开启自动同步");
				}
				//send delay message 
				if(msg!=null&&(msg.getWhen()-SystemClock.uptimeMillis()>0l)){
					mChangedHandler.removeMessages(CONTACT_CHANGED_START);
				}
				msg=mChangedHandler.obtainMessage(CONTACT_CHANGED_START);
				mChangedHandler.sendMessageDelayed(msg, 10*1000);
			}else{
				if(ContactSyncManager.debug){
					Log.e(TAG, "没有开启自动同步");
				}
			}
		}
		
		@Override
		public void onChange(boolean selfChange, Uri uri) {
			super.onChange(selfChange, uri);
		}
		
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
	
	/**
	 * Runs off the main thread because the remote count request may do network work. Any exception
	 * is printed, so a failed start does not crash the service.
	 */
	private Runnable activeTask = new Runnable() {
		
		@Override
		public void run() {
				try{
					if(ContactManager.getInstance() == null){
						ContactManager.init(getApplicationContext());
					}
					Auth mAuth = IntervalSP.fetchAuth(ContactSyncService.this);
					if(mAuth != null){
						if(ContactSyncManager.getInstance()==null){
							ContactSyncManager.init(getApplicationContext());
						}
						ContactSyncManager.getInstance().getRemoteContactCounts(mAuth);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
		}
	};
	
}

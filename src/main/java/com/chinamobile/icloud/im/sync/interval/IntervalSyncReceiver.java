/*
 * Receives four broadcasts that drive contact sync: the interval sync alarm, boot completed, the
 * contact-change action sent by ContactSyncService, and the keep-alive alarm. A subclass supplies
 * credentials through getAuth, and they are stored with IntervalSP for the service's worker
 * thread. For the monthly mode (interval value 3), a counter stored with IntervalSP lets up to
 * three triggers be skipped while the stored date is still ahead. After that a sync runs, the date
 * moves 30 days forward, and the counter resets.
 */
package com.chinamobile.icloud.im.sync.interval;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.chinamobile.icloud.im.sync.interval.util.IntervalSP;
import com.chinamobile.icloud.im.sync.interval.util.Utility;
import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.platform.ContactManager;
import com.chinamobile.icloud.im.sync.platform.ContactSyncManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class IntervalSyncReceiver extends BroadcastReceiver {

	public static final String ALIVE_SERVICE = "";
	
	public static final String INTENT_ACTION = "com.chinamobile.rcs.ACTION_SYNC_CONTACT";
	
	/**
	 * The same pattern writes the stored monthly date and parses it back in isexpiretime, so the
	 * two must stay in step. The instance is not shared across threads.
	 */
	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * Returns true only when the string parses to a time later than now. Null or unparsable input
	 * gives false.
	 */
	private boolean isexpiretime(String date){
		boolean result = false;
		Date date_ = null;
		try {
			if (date != null){
				date_ = format.parse(date);
				if(date_.after(new Date())){
					result = true;
				}
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (ContactSyncManager.debug && (intent != null) && (intent.getAction() != null)) {
		}
		
		if ((intent != null) && (intent.getAction() != null) && intent.getAction().equals("com.intent.action.INTERVAL_CONTACT_SYNC_ALARM")) {
			
			int intervalSync = IntervalSP.getAutoSyncInterval(context);
			if(intervalSync == 3){
				int times = IntervalSP.getMonthTime(context);
				boolean expire = isexpiretime(IntervalSP.getSycMonthDate(context));
				Log.e("receiver", "getAutoSyncInterval=="+intervalSync+";times=="+times+";monthdate==");
				// Example: counter 0 with the date still ahead means this trigger is skipped and
				// the counter becomes 1. After three skips the counter reads 3, so the sync
				// proceeds.
				if(times < 3 && expire){
					IntervalSP.saveMonthTime(context, times + 1);
					return;
				}
			}
			Log.e("receiver", "IntervalSyncReceiver.CONTACT_SYNC_ALARM");
			Intent mIntent = new Intent();
			mIntent.setAction("com.intent.action.INTERVAL_CONTACT_SYNC_ALARM");
			
			//第三方提供的鉴权管理适配
			IntervalSP.saveAuth(context, getAuth(context));
			
			// A fresh manager is set up and started. An existing one starts a sync only when
			// ContactManager is not already running, so two syncs do not overlap.
			if(ContactSyncManager.getInstance()==null){
				ContactSyncManager.init(context);
				//网络状态非WIFI状态，结束本次同步操作。
				if(Utility.isForbiddenExecuteSyncViaNetwork(context)){
					if(ContactSyncManager.debug){
						Log.e("ContactSyncManager", "当前网络非Wifi网络，取消同步操作:");
					}
					return;
				}
				ContactSyncManager.getInstance().startContactSync(context);
			}else{
				if(!ContactManager.getInstance().isRunning()){
					//网络状态非WIFI状态，结束本次同步操作。
					if(Utility.isForbiddenExecuteSyncViaNetwork(context)){
						if(ContactSyncManager.debug){
							Log.e("ContactSyncManager", "当前网络非Wifi网络，取消同步操作:");
						}
						return;
					}
					ContactSyncManager.getInstance().startContactSync(context);
				}
			}
			
			//包月同步：重新计算下次时间并重置计数器
			if(intervalSync==3){
				Calendar canlendar = Calendar.getInstance();
				canlendar.setTime(new Date());
				canlendar.add(Calendar.DATE, 30);;
				IntervalSP.saveSyncMonthDate(context, format.format(canlendar.getTime()));
				IntervalSP.saveMonthTime(context, 0);
			}
			
		} else if ((intent != null) && (intent.getAction() != null) && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			
			
			/*
			 * Android 启动完成上报
			 * 主要进行检查自动同步状态，启动同步操作
			 */
			int byInterval = IntervalSP.getAutoSyncInterval(context);
			Log.e("ContactSyncManager","重启服务操作完成:"+byInterval);
			// The service is started on every boot, whatever the interval, so the contacts
			// observer and keep-alive alarm come back.
			Intent itent =new Intent(context, ContactSyncService.class);
			context.startService(itent);
			if(byInterval>0){
				//网络状态非WIFI状态，结束本次同步操作。
				if(Utility.isForbiddenExecuteSyncViaNetwork(context)){
					if(ContactSyncManager.debug){
						Log.e("ContactSyncManager", "当前网络非Wifi网络，取消同步操作:");
					}
					return;
				}else{
					IntervalSP.getAutoSyncIntervalTime(context);
					
					//当同步依据时间为包月，如果包月次数未满3次且未过期，计数加一并取消此次定时同步，否则继续同步
					if(byInterval == 3){
						int times = IntervalSP.getMonthTime(context);
						boolean expire = isexpiretime(IntervalSP.getSycMonthDate(context));
						Log.e("receiver", "getAutoSyncInterval=="+byInterval+";times=="+times+";monthdate==");
						if(times < 3 && expire){
							IntervalSP.saveMonthTime(context, times + 1);
							return;
						}
						
						Calendar canlendar = Calendar.getInstance();
						canlendar.setTime(new Date());
						canlendar.add(Calendar.DATE, 30);;
						IntervalSP.saveSyncMonthDate(context, format.format(canlendar.getTime()));
						IntervalSP.saveMonthTime(context, 0);
					}
					
					
					/*
					 * 适配第三方提供的鉴权信息
					 */
					IntervalSP.saveAuth(context, getAuth(context));
					
					
					long next_time = IntervalSP.getAutoSyncNextTime(context);
					Date mNow = new Date(); 
					if(ContactSyncManager.debug){
						SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");   
						Log.e("ContactSyncManager","重启系统-当前时间:"+sDateFormat.format(new Date())+" 下次执行时间："+sDateFormat.format(new Date(next_time))+" next_time:"+next_time);
					}
					// If the stored next time has passed, for example during shutdown, the sync
					// runs now. Otherwise a one-shot alarm is set for that time, and it re-enters
					// the first branch.
					if(mNow.getTime() >= next_time){
						if(ContactSyncManager.getInstance()==null){
							ContactSyncManager.init(context);
						}
						ContactSyncManager.getInstance().startContactSync(context);
						
					}else{
						AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
						Intent alarmIntent = new Intent("com.intent.action.INTERVAL_CONTACT_SYNC_ALARM");
						alarmIntent.setPackage(context.getPackageName());
						alarmIntent.putExtra("title","定时同步功能开始设定");
						// Request code 100 with FLAG_UPDATE_CURRENT replaces any pending alarm
						// from an earlier boot.
						am.set(AlarmManager.RTC_WAKEUP,next_time,PendingIntent.getBroadcast(context, 100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
					}
				}
				
				
			}
		} else if(intent != null && intent.getAction() != null && intent.getAction().equals(INTENT_ACTION)){
			
			if(ContactSyncManager.getInstance()==null){
				ContactSyncManager.init(context);
			}
			Auth mAuth = getAuth(context);
			// Runs only with credentials and auto sync enabled. The frequency is set to "-2"
			// before the task starts.
			if(mAuth!=null&&ContactSyncManager.getEnableAutoSync(context)){
				ContactSyncManager.SyncAction action = ContactSyncManager.getAutoSync(context);
				mAuth.setSyncFrequency("-2");
				ContactSyncManager.getInstance().startSyncTask(mAuth,action);
			}
		} else if (intent != null && intent.getAction() != null && intent.getAction().equals(ContactSyncService.KEEP_ALIVE_ALARM)) {
			// If the service already runs, this still triggers onStartCommand and another worker
			// thread.
			Intent itent =new Intent(context, ContactSyncService.class);
			context.startService(itent);
		}
	}
	
	/**
	 * Subclasses supply credentials. The result is saved as is, and only the contact-change branch
	 * checks it for null.
	 */
	public abstract Auth getAuth(Context context);
}

/*
 * Keeps an in-memory, grouped copy of the device call log and tells registered listeners each time
 * it is rebuilt. The constructor registers a call-log observer and a contacts-cache listener, and
 * both call getCallRecords. That starts Search50Task, which publishes a first batch with
 * isTotalSuccess false and then chains SearchTask, which publishes the full log with
 * isTotalSuccess true. Grouping runs in doInBackground. The shared lists are cleared and refilled
 * in onPostExecute on the main thread, so the list objects handed to callers never change
 * identity. The single instance is created lazily from App.getApplication().
 */
package com.evrerel.ercs.biz.dialpad.rcsdailer.util;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.CallLog;

import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.data.CacheLoader;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.welravio.rcsdailer.util.LogF;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.db.dao.SystemCalllogDao;
import com.evrerel.ercs.biz.dialpad.rcsdailer.business.model.CallRecordModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CallRecordsCacheUtils {

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static CallRecordsCacheUtils mInstance;
	private Application mApplication;
	/**
	 * Replaced in each task's doInBackground before onPostExecute publishes the groups; listeners
	 * receive this same object.
	 */
	private ArrayList<CallRecordModel> mCallList;
	/**
	 * Groups of adjacent mergeable records, in the order of mCallList; only cleared and refilled,
	 * never reassigned, so a list returned by getSortedCallRecords reflects later loads.
	 */
	private List<List<CallRecordModel>> newCallRecrodsList = new ArrayList<List<CallRecordModel>>();
	/**
	 * Built with the same grouping as newCallRecrodsList; getMissedCallRecords filters it when it
	 * is read.
	 */
	private List<List<CallRecordModel>> mMissedCallRecordList = new ArrayList<List<CallRecordModel>>();

	/**
	 * Kept so that a new load can cancel the one still running.
	 */
	private Search50Task m50SearchTask;
	private SearchTask mSearchTask;

	private List<OnCacheChangeListener> onCacheChangeListenerList;

	/**
	 * True until the first Search50Task publishes, so getSortedCallRecords starts a load only
	 * before anything has been loaded.
	 */
	private boolean isFristLoad = false;

	/**
	 * Action of the broadcast fired by the daily alarm set in the constructor.
	 */
	private String updateMarkAction = "intent.action.update.mark";
	
	private static void init(Application app) {
		mInstance = new CallRecordsCacheUtils(app);
	}

	public static CallRecordsCacheUtils getInstance() {
		if (mInstance == null) {
			init(App.getApplication());
		}
		return mInstance;
	}

	public interface OnCacheChangeListener {
		void onChange(ArrayList<CallRecordModel> list, boolean isTotalSuccess);
	}

	/**
	 * Registering the same listener twice is ignored, because contains uses equals.
	 */
	public void addCacheChangeListener(OnCacheChangeListener changeListener) {
		if (onCacheChangeListenerList == null) {
			onCacheChangeListenerList = new ArrayList<OnCacheChangeListener>();
		}
		if (!onCacheChangeListenerList.contains(changeListener)) {
			onCacheChangeListenerList.add(changeListener);
		}
	}

	public void removeCacheChangeListener(OnCacheChangeListener changeListener) {
		if (onCacheChangeListenerList != null) {
			onCacheChangeListenerList.remove(changeListener);
		}
	}

	public CallRecordsCacheUtils(Application app) {
		mApplication = app;
		isFristLoad = true;
		// notifyForDescendants is false, so only changes reported on the exact call-log URI reach
		// the observer.
		mApplication.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, false, callLogObserver);
		// Any contacts cache update reloads the call records as well.
		ContactsCache.getInstance().addOnCacheUpdatedListener(new CacheLoader.OnCacheUpdatedListener<ArrayList<?>>() {
			@Override
			public void onCacheUpdated(ArrayList<?> t, boolean local) {
				LogF.v("RCS", "ContactsCache changed");
				getCallRecords();
			}
		});
		AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Only the hour changes; date, minutes and seconds stay as they are. At 15:42:10 this
        // gives 07:42:10 today, which is already past, and AlarmManager then fires the first alarm
        // promptly.
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        Intent intent = new Intent(updateMarkAction);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent each time an
        // instance is built.
        PendingIntent sender = PendingIntent.getBroadcast(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Inexact and repeating about once a day; RTC_WAKEUP wakes the device to deliver the
        // broadcast.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, sender);
	}

	/**
	 * The load is asynchronous, so this returns the current list at once, which may still be null
	 * or empty; new data arrives through OnCacheChangeListener.
	 */
	public ArrayList<CallRecordModel> getCallRecordsList() {
		if (mCallList == null || mCallList.isEmpty()) {
			getCallRecords();
		}
		return mCallList;
	}

	/**
	 * Once the first load has published, an empty result is returned as is and no reload starts.
	 */
	public List<List<CallRecordModel>> getSortedCallRecords() {
		if(newCallRecrodsList != null && newCallRecrodsList.size() == 0 && isFristLoad){
			 getCallRecords();
		}
		return newCallRecrodsList;
	}

	/**
	 * Keeps a group when its first record has callType -1 and type 3, or a callType other than -1
	 * and type 7. The outer list is new, but the inner groups are the cached ones.
	 */
	public List<List<CallRecordModel>> getMissedCallRecords() {
		List<List<CallRecordModel>> missCalls = new ArrayList<List<CallRecordModel>>();
		for (int i = 0; mMissedCallRecordList != null && i < mMissedCallRecordList.size(); i++) {
			CallRecordModel model = mMissedCallRecordList.get(i).get(0);
			if (model.callType == -1 && model.type == 3) {
                // 作为未接显示
            } else if (model.callType != -1 && model.type == 7) {
                /* 作为未接显示 */
            } else {
            	continue;
            }
			missCalls.add(mMissedCallRecordList.get(i));
		}
		return missCalls;
	}
	
	/**
	 * The Handler binds to the Looper of the thread that constructs the instance. Field
	 * initializers run before the constructor body, so the observer is already set when it is
	 * registered.
	 */
	private ContentObserver callLogObserver = new ContentObserver(new Handler()) {

		@Override
		public void onChange(boolean selfChange, Uri uri) {
			LogF.v("RCS", "callLogObserver2 changed");
			getCallRecords();
		}

		@Override
		public void onChange(boolean selfChange) {
			LogF.v("RCS", "callLogObserver1 changed");
			getCallRecords();
		}
	};

	/**
	 * A cancelled AsyncTask skips onPostExecute, so an older Search50Task never publishes after
	 * this one. A SearchTask that is running is cancelled only later, when the new Search50Task
	 * publishes.
	 */
	private void getCallRecords() {
		if(m50SearchTask != null){
			m50SearchTask.cancel(true);
		}
		m50SearchTask = new Search50Task();
		m50SearchTask.execute();
		LogF.v("RCS", "get50CallRecords");
	}
	
	class Search50Task extends AsyncTask<Void, Void, Void>{
		private List<List<CallRecordModel>> sortedList = new ArrayList<List<CallRecordModel>>();
		private List<List<CallRecordModel>> missedList = new ArrayList<List<CallRecordModel>>();

		@Override
		protected Void doInBackground(Void... params) {
			long startTime = System.currentTimeMillis();
			mCallList = SystemCalllogDao.getInstance(mApplication).get50CallLogByTimestamp(null);
			// Both lists get the same grouping of the same input; missed-call filtering happens
			// later, in getMissedCallRecords.
			getSortList(sortedList, mCallList);
			getSortList(missedList, mCallList);// 未接来电
			long endTime = System.currentTimeMillis();
			LogF.v("RCS", "load " + mCallList.size() + ":callRecrodsList Search50Task 耗时:" + (endTime - startTime) + "ms");
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// From here on, getSortedCallRecords no longer starts loads by itself.
			isFristLoad = false ;
			newCallRecrodsList.clear();
			newCallRecrodsList.addAll(sortedList);
			mMissedCallRecordList.clear();
			mMissedCallRecordList.addAll(missedList);
			if (onCacheChangeListenerList != null) {
				for (int i = 0; i < onCacheChangeListenerList.size(); i++) {
					// false tells listeners this is only the first batch.
					onCacheChangeListenerList.get(i).onChange(mCallList, false);
				}
			}
			// Chains the full load right after the first batch is shown.
			if (mSearchTask != null) {
				mSearchTask.cancel(true);
			}
			mSearchTask = new SearchTask();
			mSearchTask.execute();
		}
	}
	
	class SearchTask extends AsyncTask<Void, Void, Void>{
		private List<List<CallRecordModel>> sortedList = new ArrayList<List<CallRecordModel>>();
		private List<List<CallRecordModel>> missedList = new ArrayList<List<CallRecordModel>>();

        @Override
        protected Void doInBackground(Void... params) {
            long startTime = System.currentTimeMillis();
            mCallList = SystemCalllogDao.getInstance(mApplication).getAllCallLogByTimestamp(null);
            getSortList(sortedList, mCallList);
            getSortList(missedList, mCallList);// 未接来电
            long endTime = System.currentTimeMillis();
            LogF.v("RCS", "load " + mCallList.size() + ":callRecrodsList cost:" + (endTime - startTime)+"ms");
            return null;
        }
        
		@Override
		protected void onPostExecute(Void result) {
			newCallRecrodsList.clear();
			newCallRecrodsList.addAll(sortedList);
			mMissedCallRecordList.clear();
			mMissedCallRecordList.addAll(missedList);
			if (onCacheChangeListenerList != null) {
				for (int i = 0; i < onCacheChangeListenerList.size(); i++) {
					// true marks the complete call log.
					onCacheChangeListenerList.get(i).onChange(mCallList, true);
				}
			}
		}

    }

	/**
	 * Merges only adjacent records. Records A,A,B,A with equal callType and types other than 7
	 * give [[A,A],[B],[A]]: at i=0 the two A records merge; at i=1 and i=2 the records differ, so
	 * B and then A each open a new group. One record is handled before the loop because the loop
	 * needs two. An empty list leaves desList empty.
	 */
	public void getSortList(List<List<CallRecordModel>> desList, List<CallRecordModel> mCallRecrodsList) {
		desList.clear();
		if (mCallRecrodsList.size() == 1) {
			List<CallRecordModel> tempCallRecordModel = new ArrayList<CallRecordModel>();
			tempCallRecordModel.add(mCallRecrodsList.get(0));
			desList.add(tempCallRecordModel);
		}
		for (int i = 0; i < mCallRecrodsList.size() - 1; i++) {
			CallRecordModel firstCallRecordModel = mCallRecrodsList.get(i);
			CallRecordModel secondCallRecordModel = mCallRecrodsList.get(i + 1);

			if (isCallRecordShouldMerge(firstCallRecordModel, secondCallRecordModel)) {
				List<CallRecordModel> tempCallRecordModel = new ArrayList<CallRecordModel>();
				// At i=0 no group exists yet, so the first record opens one. At later steps the
				// first record is already the last entry of the last group.
				if (i == 0) {
					tempCallRecordModel.add(firstCallRecordModel);
					tempCallRecordModel.add(secondCallRecordModel);
					desList.add(tempCallRecordModel);
				} else {
					desList.get(desList.size() - 1).add(secondCallRecordModel);
				}
			} else {
				// When the first pair does not merge, the first record still needs its own group.
				if (i == 0) {
					List<CallRecordModel> tempCallRecordModel = new ArrayList<CallRecordModel>();
					tempCallRecordModel.add(firstCallRecordModel);
					desList.add(tempCallRecordModel);
				}
				List<CallRecordModel> tempCallRecordModel = new ArrayList<CallRecordModel>();
				tempCallRecordModel.add(secondCallRecordModel);
				desList.add(tempCallRecordModel);
			}
		}

	}

	/**
	 * Merges records with equal phone numbers and equal callType when both are type 7 or neither
	 * is. Types 1 and 2 merge; types 7 and 1 do not.
	 */
	private boolean isCallRecordShouldMerge(CallRecordModel firstRecord, CallRecordModel secondRecord) {
		boolean result = false;
		if (firstRecord.getPhonenum().equals(secondRecord.getPhonenum()) && firstRecord.callType == secondRecord.callType) {
			if (firstRecord.type == 7) {
				if (secondRecord.type == 7) {
					result = true;
				}
			} else {
				if (secondRecord.type != 7) {
					result = true;
				}
			}
		}
		return result;
	}


	 /**
	  * Applies the same missed-call test as getMissedCallRecords, but to single records of
	  * mCallList rather than to groups.
	  */
	 private List<CallRecordModel> getMissCallList() {
	        List<CallRecordModel> ls = new ArrayList<CallRecordModel>();
	        for (int i = 0; mCallList != null && i < mCallList.size(); i++) {
	            CallRecordModel model = mCallList.get(i);
	            if (model.callType == -1 && model.type == 3) {
	                // 作为未接显示
	            } else if (model.callType != -1 && model.type == 7) {
	                /* 作为未接显示 */
	            } else {
	            	continue;
	            }
	            ls.add(model);
	        }
	        return ls;
	    }
}

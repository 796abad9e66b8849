/*
 * One process-wide observer of CallLog.Calls, built under the class lock with the application
 * context and registered the first time getObserver runs; each change only flips a static flag.
 */
package com.chinamobile.rcsdailer.contacts.observer;

import android.content.Context;
import android.provider.CallLog;

import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.data.BaseContentObserver;

/**
 * Watches the call log. isCallLogsChange is set on every change and cleared by the reader.
 */
public class CallLogsObserver extends BaseContentObserver {
	private static CallLogsObserver sObserver;

	/**
	 * Public and static, read and written without locking; nothing in this class ever sets it back
	 * to false.
	 */
	public static boolean isCallLogsChange = false;

	private CallLogsObserver(Context c) {
		super(c);
	}

	public static synchronized CallLogsObserver getObserver() {
		if (sObserver == null) {
			sObserver = new CallLogsObserver(App.getAppContext());
			sObserver.registerContentObserver();
		}
		return sObserver;
	}

	public boolean isCallLogsChange() {
		return isCallLogsChange;
	}

	@Override
	public void registerContentObserver() {
		// With notifyForDescendants true, changes to single call rows under the URI count too.
		mContext.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, this);
	}

	@Override
	protected void onEveryChange() {
		isCallLogsChange = true;
	}

	@Override
	protected int getDbObserver() {
		return CALLS_DB_OBSERVER;
	}
}

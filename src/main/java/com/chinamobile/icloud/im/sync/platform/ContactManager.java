/*
 * Runs contact sync work one task at a time on a single background thread, through a singleton
 * created on demand. init must run before getInstance returns anything; ContactSyncManager calls
 * init on first use if nobody has yet.
 */
package com.chinamobile.icloud.im.sync.platform;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the contact sync tasks one after another on its own thread and tells whether one is
 * running.
 */
public class ContactManager {
	private static ContactManager sInstance;

	private final Context mContext;
	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
	/**
	 * Volatile so that isRunning, called from another thread, sees the worker's latest write.
	 */
	private volatile boolean mRunning;

	private ContactManager(Context context) {
		mContext = context;
	}

	public static synchronized void init(Context context) {
		if (sInstance == null) {
			// Holds the application context so the singleton keeps no Activity alive.
			sInstance = new ContactManager(context.getApplicationContext());
		}
	}

	/**
	 * Returns null until init has been called.
	 */
	public static synchronized ContactManager getInstance() {
		return sInstance;
	}

	public Context getContext() {
		return mContext;
	}

	public boolean isRunning() {
		return mRunning;
	}

	/** Queues task; isRunning is true from its start to its end. */
	public void execute(final Runnable task) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				mRunning = true;
				try {
					task.run();
				} finally {
					mRunning = false;
				}
			}
		});
	}
}

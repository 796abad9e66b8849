/*
 * Keeps the running Application in a static field and, on creation or when setApp is called,
 * creates a shared Handler, starts the contacts cache and photo loader, and loads the native
 * library. Static getters return that instance and its context to other code.
 */
package com.chinamobile.rcsdailer.contacts;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.chinamobile.contacts.im.jni.Jni;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.utils.ContactPhotoLoader;
import com.welravio.rcsdailer.util.LogF;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application {
	public static ExecutorService mExecutor = Executors.newCachedThreadPool();
	private static Application sApp;
	private static Handler mHandler;

	@Override
	public void onCreate() {
		super.onCreate();
		sApp = this;
		initAppData();
	}

	public static void setApp(Application app) {
		sApp = app;
		initAppData();
	}

	public static synchronized Application getApplication() {
		return sApp;
	}

	public static synchronized Context getAppContext() {
		return sApp.getApplicationContext();
	}

	/**
	 * sApp must be set first, since getAppContext dereferences it. Any Throwable is logged and
	 * swallowed, so one failing step skips the later ones.
	 */
	public static void initAppData() {
		try {
			// load the AsyncTask class before anything else touches it
			Class.forName("android.os.AsyncTask");

			// A no-argument Handler binds to the calling thread's Looper, so the first caller's
			// thread decides where it posts.
			if (mHandler == null) {
				mHandler = new Handler();
			}
			ContactsCache.init(sApp);
			ContactPhotoLoader.getInstance();
			ContactsCache.getInstance().startLoading();
			Jni.loadLibrary();
			Jni.init(App.getAppContext());
		} catch (Throwable e) {
			LogF.e("Forest", "initAppData " + e.toString());
		}
	}
}

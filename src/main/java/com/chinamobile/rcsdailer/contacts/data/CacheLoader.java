/*
 * Keeps a subclass's cached data, reloads it on a shared executor when it is marked dirty, and
 * hands the result to cache listeners. As a content listener it marks the cache dirty on each
 * database change and refreshes it, unless nextRefresh(false) asked to skip the next change.
 * Loading only happens between startLoading and stopLoading. forceRefresh ignores both the started
 * flag and the dirty flag.
 */
package com.chinamobile.rcsdailer.contacts.data;

import android.content.Context;

import com.chinamobile.rcsdailer.contacts.App;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * 描述：数据缓存器的基类
 */

public abstract class CacheLoader<X> implements
		com.chinamobile.rcsdailer.contacts.data.BaseContentObserver.OnContentChangeListener {
	protected Context mContext;
	protected boolean mStarted = false;
	/**
	 * Starts true, so the first startLoading always loads.
	 */
	protected boolean mDataChanged = true;
	protected boolean mLoading = false;
	protected boolean mRefresh = true;

	/**
	 * Held per loader, so notifyListener reaches only listeners added through this loader.
	 */
	private final Set<OnCacheUpdatedListener> mListeners = Collections
			.synchronizedSet(new HashSet<OnCacheUpdatedListener>());

	public static void registerObserver(com.chinamobile.rcsdailer.contacts.data.BaseContentObserver iRegister,
			com.chinamobile.rcsdailer.contacts.data.BaseContentObserver.OnContentChangeListener listener) {
		// A null observer is ignored.
		if (iRegister != null) {
			iRegister.addOnContentChangeListener(listener);
		}
	}

	public interface OnCacheUpdatedListener<X> {
		public void onCacheUpdated(X dataList, boolean isDataChanged);
	}

	public void addOnCacheUpdatedListener(OnCacheUpdatedListener<X> listener) {
		synchronized (mListeners) {
			if (!mListeners.contains(listener)) {
				mListeners.add(listener);
			}
		}
	}

	public void removeOnCacheUpdatedListener(OnCacheUpdatedListener<X> listener) {
		synchronized (mListeners) {
			mListeners.remove(listener);
		}
	}

	public void startLoading() {
		mStarted = true;
		refresh();
	}

	public void stopLoading() {
		mStarted = false;
	}

	public void interruptLoading() {

	}

	
	public void forceRefresh() {
		// This runs the load even when stopped or clean. Overlapping runs still hit the mLoading
		// check.
		getExecutorService().execute(mRun);
	}

	public void refresh() {
		// With a clean cache, listeners get the current list at once on the caller's thread,
		// flagged false.
		if (!mDataChanged) {
			notifyListener(false);
		} else {
			// When not started, nothing runs, and mDataChanged stays true so the next startLoading
			// loads.
			if (mStarted) {
				getExecutorService().execute(mRun);
			}
		}
	}

	/**
	 * 数据状态，返回true表示有新数据，需要刷新，false表示数据不需要刷新
	 * @return
	 */
	protected boolean isDataChanged() {
		return true;
	}

	private Runnable mRun = new Runnable() {
		@Override
		public void run() {
			// A run that starts while another load is in progress does nothing.
			if (!mLoading) {
				mLoading = true;
				cacheData();
				// The flag is cleared before notifying, so a refresh from a listener sees a clean
				// cache.
				mDataChanged = false;
				mLoading = false;
				notifyListener(isDataChanged());
			}
		}
	};

	/**
	 * 接口回调
	 * @param isDataChanged 默认为true
	 */
	public void notifyListener(boolean isDataChanged) {
		X nameList = getDataList();
		synchronized (mListeners) {
			// Iterating a synchronizedSet requires holding its lock. Listeners therefore run while
			// the lock is held.
			for (OnCacheUpdatedListener<X> l : mListeners) {
				l.onCacheUpdated(nameList, isDataChanged);
			}
		}
	}

	public abstract void cacheData();

	public abstract X getDataList();

	public abstract void clearCache();

	private String getFunctionName() {
		StackTraceElement[] stes = new Throwable().getStackTrace();
		String result = "";
		if (stes.length > 2) {
			// Collects frames 2 through 11, ten frames at most, and skips this method and its
			// direct caller.
			for (int i = 2; i < stes.length; i++) {
				StackTraceElement ste = stes[i];
				result += "[" + ste.getClassName() + "," + ste.getMethodName()
						+ "]";
				if (i > 10)
					break;
			}
		}
		return result;
	}

	@Override
	public void onContentChange(int whoObserver) {
		if (mRefresh) {
			mDataChanged = true;
			refresh();
		} else {
			// Only one change is skipped, because mRefresh returns to true for the next one.
			mDataChanged = false;
			mRefresh = true;
		}
	}
	
	/**
	 * 设置接收到数据库改变时是否刷新当前列表；默认true
	 * @param isRefresh:false为不刷新的列表
	 */
	public void nextRefresh(boolean isRefresh) {
		mRefresh = isRefresh;
	}
	
	public boolean isNextRefresh() {
		return mRefresh;
	}

	public ExecutorService getExecutorService(){
		// Subclasses can override this to load on a different executor.
		return App.mExecutor;
	}
}

/*
 * Turns raw content-change notifications into debounced callbacks for registered listeners. Each
 * onChange that arrives while the observer is open cancels a callback still pending and schedules
 * a new one DELAY_TIME later, so a burst collapses into one. The handler then calls every listener
 * with the subclass's getDbObserver code. Broadcasts can close the observer, and reopening is
 * delayed. notifyContentChange forces an immediate callback.
 */
package com.chinamobile.rcsdailer.contacts.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.util.HashSet;

/** 
 * 功能描述：数据监听的基类
 */  
public abstract class BaseContentObserver extends ContentObserver{
	private static String TAG = BaseContentObserver.class.getSimpleName();
	/**
	 * While true, onChange drops changes entirely, so no callback is scheduled for them later.
	 */
	protected boolean mIsClose = false;
	// 是否打印LOG
	protected final boolean DEBUG = false;
	protected final int MESSAGE_WHAT = 1;
	protected final int MESSAGE_NOTIFY = 2;
	protected Context mContext;

	// 关闭/打开数据监听的广播接收器
	private closeReceiver mCloseBroad = new closeReceiver();
	private openReceiver mOpenBroad = new openReceiver();
	public class closeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            closeObserver();
        }
    }

    public class openReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reopening waits 5000 ms, so changes made just before the open broadcast are still
            // ignored.
            openObserver(5000L);
        }
    }
	
	/**
	 *  数据库观察者
	 */
	public static final int CONTACT_DB_OBSERVER = 1;
	public static final int GROUP_DB_OBSERVER = 2;
	public static final int MESSAGE_DB_OBSERVER = 3;
	public static final int CALLS_DB_OBSERVER = 4;
	
	// 内容观察者回调接口
	public interface OnContentChangeListener {

		public void onContentChange(int whoObserver);
	}

	final protected HashSet<OnContentChangeListener> mListeners = new HashSet<OnContentChangeListener>();

	/**
	 * @param c
	 */
	public BaseContentObserver(Context c) {
		// The superclass handler is bound to the Looper of the thread running the constructor.
		super(new Handler());
		mContext = c;
		// Field initializers have already run here, so both receivers exist before they are
		// registered.
		registerBoradcastReceiver();
	}

	public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();  
        myIntentFilter.addAction("close_onserver_broadcast_action"); 
        mContext.registerReceiver(mCloseBroad, myIntentFilter);
        IntentFilter myIntentFilter1 = new IntentFilter();  
        myIntentFilter1.addAction("open_onserver_broadcast_action"); 
        mContext.registerReceiver(mOpenBroad, myIntentFilter1);
    }
	
	/** 注册数据观察者
	 */
	public abstract void registerContentObserver();
	
	/** 默认为0.5s
	 * @param delayed
	 */
	private long DELAY_TIME = 500;
	public void setObserverDelayed(long delayed) {
		this.DELAY_TIME = delayed ;
	}

	/** 增加监听器
	 * @param listener
	 */
	public void addOnContentChangeListener(OnContentChangeListener listener) {
		synchronized (mListeners) {
			if (!mListeners.contains(listener)) {
				mListeners.add(listener);
			}
		}
	}

	/** 移除监听器
	 * @param listener
	 */
	public void removeOnContentChangeListener(OnContentChangeListener listener) {
		synchronized (mListeners) {
			mListeners.remove(listener);
		}
	}

	public void closeObserver() {
		mIsClose = true;
	}

	public void openObserver() {
		mIsClose = false;
	}

	/**
	 * mIsClose stays true until the posted runnable runs on mHandler's thread.
	 */
	public void openObserver(long delayed) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mIsClose = false;
			}
		},delayed);
	}

	protected Message mMessage;
	/**
	 * 手动通知回调接口
	 */
	public void notifyContentChange(){
		// This skips isCallBack and mIsClose, so listeners are called even while the observer is
		// closed.
		mMessage = mHandler.obtainMessage(MESSAGE_NOTIFY);
		mMessage.sendToTarget();
	}
	
	/**
	 * 接收到数据发生改变，此方法回调一次接口
	 * @param selfChange
	 */
	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		if (mIsClose) {
			return;
		}
		if (mMessage != null) {
			// A sent message's when is its delivery time. With a 500 ms delay, changes at 0 and
			// 200 ms give 200 - 500 < 500, so the first callback is removed and only one fires, at
			// 700 ms.
			if (SystemClock.uptimeMillis() - mMessage.getWhen() < DELAY_TIME) {
				mHandler.removeMessages(MESSAGE_WHAT);
			}
		}
		mMessage = mHandler.obtainMessage(MESSAGE_WHAT);
		mHandler.sendMessageDelayed(mMessage,DELAY_TIME);
		// This hook runs on every accepted change, without the debounce.
		onEveryChange();
	}
	
	protected void onEveryChange(){};

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MESSAGE_WHAT:
				if (isCallBack()) {
					callBackContentChange();
				}
				break;
			case MESSAGE_NOTIFY:
				callBackContentChange();
				break;
			default:
				break;
			}
		}
	};

	/**
	 *  数据发生改变时，接口回调
	 */
	private void callBackContentChange() {
		HashSet<OnContentChangeListener> listenersCopy;
		synchronized (mListeners) {
			// Iterating over a copy lets listeners add or remove themselves during a callback, and
			// runs callbacks outside the lock.
			listenersCopy = (HashSet<OnContentChangeListener>) mListeners.clone();
		}
		for (OnContentChangeListener l : listenersCopy) {
			l.onContentChange(getDbObserver());
		}
	}
	
	/**
	 * 添加是否执行回调，默认：执行回调
	 */
	protected boolean isCallBack() {
		return true;
	}
	
	/**
	 * 接口回调时返回参数
	 * @return DB_OBSERVER
	 */
	protected abstract int getDbObserver();

}

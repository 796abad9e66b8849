/*
 * Abstract base activity that fixes the setup order in onCreate. It reads an animation type from
 * the intent, then calls initData, registerObserver, setContentView with getContentViewId,
 * initView and initTitle in that order. Subclasses supply those steps and onReceiverNotify. It
 * also holds an optional OnActivityCallback and a stored Intent through plain getters and setters.
 */
package com.evrerel.ercs.biz.simcontact.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.evrerel.ercs.tech.view.activity.ActivityEx;

public abstract class BaseActivity extends ActivityEx {

	protected static final int ACTIVITY_ANIMATIONTYPE_UP_DOWN = 0;
	private static final int ACTIVITY_ANIMATIONTYPE_LEFT_RIGHT = -1;
	protected static final int ACTIVITY_NOANIMATIONTYPE = -2;

	/**
	 * Defaults to left-right; an int ACTIVITY_ANIMATION_TYPE extra overrides it with one of 0, -1
	 * or -2.
	 */
	protected int mAnimationType = ACTIVITY_ANIMATIONTYPE_LEFT_RIGHT;
	private Intent mIntent;

	public static interface OnActivityCallback {
		public boolean onBackPressed();

		public boolean onKeyDownPress(int keyCode, KeyEvent event);
	}

	private OnActivityCallback mActivityCallback;
	public ActionBar mActionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 根据Intent初设置Animation
		Intent intent = getIntent();
		if (intent != null) {
			// 设置默认动画为左右
			mAnimationType = getIntent().getIntExtra(
					"ACTIVITY_ANIMATION_TYPE", ACTIVITY_ANIMATIONTYPE_LEFT_RIGHT);
		}

		String TAG = this.getClass().getSimpleName();
		Log.d(TAG, " onCreate");
		// initData and registerObserver run before the layout exists, so views are not available
		// to them; initView runs after setContentView so findViewById works.
		initData(savedInstanceState);
		Log.d(TAG, " initData");
		registerObserver();

		// 设置Activity布局
		setContentView(getContentViewId());
		Log.d(TAG, " setContentView");
		// 初始化控件
		initView();
		Log.d(TAG, " initView");
		// 设置动作栏
		initTitle();
		Log.d(TAG, " initTitle");

		Log.d(TAG, " addActivity");
	}

	/**
	 * 获取动作栏
	 */
    @SuppressLint("NewApi")
	public void initTitle() {
		// getActionBar returns null when the theme has no action bar, so mActionBar may be null.
		mActionBar = getActionBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	public Intent getInfoByIntent(){
		return mIntent;
	}
	
	public void setIntentInfo(Intent intent){
		mIntent=intent;
	}
	
    public OnActivityCallback getActivityCallback() {
        return mActivityCallback;
    }
    
    public void setActivityCallback(OnActivityCallback mActivityCallback) {
        this.mActivityCallback = mActivityCallback;
    }

	/**
	 * 获取UI
	 */
	public abstract int getContentViewId();

	/**
	 * 初始化对象
	 */
	public abstract void initView();

	/**
	 * 初始化数据
	 */
	public abstract void initData(Bundle savedInstanceState);

	/**
	 * 注册观察者
	 */
	public abstract void registerObserver();

	/**
	 * 接收通知
	 * 
	 * @param msgid
	 *            消息ID
	 * @param param
	 *            返回参数
	 */
	public abstract void onReceiverNotify(int msgid, Object param, int statusCode);

    public void startMessageFragment(String cacheKey, Bundle params) {
        
    }
}

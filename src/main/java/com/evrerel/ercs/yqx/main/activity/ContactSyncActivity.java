/*
 * Progress screen shown while contacts synchronise. It registers as the ContactSyncHelper
 * callback, and each progress report sets a target percentage. A runnable posted on the text view
 * then moves the displayed value toward that target one step every 200 ms, updating the label and
 * a ClipDrawable. A report of 100 or more closes the screen after a 500 ms delay through _handler,
 * and onCreate finishes at once when the helper says no sync is needed.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.aop.hugo.IgnoreAopLog;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.biz.conference.asynctask.CommonUtil;
import com.evrerel.ercs.yqx.contact.sync.ContactSyncHelper;

@IgnoreAopLog
public class ContactSyncActivity extends BaseActivity implements ContactSyncHelper.ContactSyncCallback {

    private static final String TAG = "ContactSyncActivity";

    private AnimationDrawable animationDrawable;

    FrameLayout clipView = null;
    ImageView clipVImg = null;

    ViewGroup.LayoutParams layoutParams;
    int clipHeight = CommonUtil.dip2px(RCSApp.getInstance(), 100);
    ClipDrawable drawable = null;

    /**
     * Values 0 to 99 keep the waiting state; 100 or more, and negative values too, dismiss it and
     * close the screen.
     */
    Handler _handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what >= 0 && msg.what < 100) {
                showWaitingDialog();
            } else {
                dismissWaitingDialog();
                finish();
            }
        }
    };
    TextView msgTextView;

    private int _targetProgress = 0;
    /**
     * Advances one percent per tick and reposts itself only while still behind the target, so
     * going from 40 to 45 takes five ticks, about one second.
     */
    private Runnable _refreshRunable = new Runnable() {
        @Override
        public void run() {
            if (_currentProgress < _targetProgress) {
                _currentProgress++;
                setMsg(_currentProgress);
                if (_currentProgress < _targetProgress) {
                    msgTextView.postDelayed(this, 200);
                }
            }
        }
    };
    private int _currentProgress = 0;

    public static void startActivity(Context context) {
        // Does nothing when this screen is already in front, which keeps repeated sync triggers
        // from stacking copies of it.
        Activity currentActivity = FrameworkActivityManager.getInstance().currentActivity();
        if ((currentActivity instanceof ContactSyncActivity)) {
            // 当前在这个页面
        } else {
            if (context != null) {
                Intent intent = new Intent(context, ContactSyncActivity.class);
                context.startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_contact_sync);

        MyLogger.getLogger().d("ContactSyncActivity onCreate");
        msgTextView = (TextView) this.findViewById(R.id.dialog_msg);
        clipVImg = (ImageView) this.findViewById(R.id.clipImg);
        drawable = (ClipDrawable) clipVImg.getDrawable();
        // Level 10000 shows the whole clip drawable, the state for 0 percent.
        drawable.setLevel(10000);
        // Checks under the helper's monitor, the same object other code can lock, so the need-sync
        // flag is read consistently.
        synchronized (ContactSyncHelper.getInstance()) {
            if (!ContactSyncHelper.getInstance().isNeedSync()) {
                finish();
                return;
            }
        }
        showWaitingDialog();
        ContactSyncHelper.getInstance().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLogger.getLogger().d("ContactSyncActivity onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ContactSyncHelper.getInstance().unRegister(this);
        MyLogger.getLogger().d("ContactSyncActivity onDestroy");
    }

    @Override
    public void onProgress(int progress) {
        updateTargetProgress(progress);
        if (progress >= 100) {
            // The final report is delayed 500 ms so the label can reach its end before the screen
            // closes.
            _handler.sendEmptyMessageDelayed(progress, 500);
        } else {
            _handler.sendEmptyMessage(progress);
        }
    }

    private void updateTargetProgress(int progress) {
        _targetProgress = progress;
        // Starts the animation only when behind, so a lower target never moves the display back.
        if (_currentProgress < _targetProgress) {
            msgTextView.postDelayed(_refreshRunable, 200);
        }
    }

    private void setMsg(int progress) {
        _currentProgress = progress;
        // The visible part shrinks as progress grows: 30 percent gives level 7000 of 10000.
        drawable.setLevel((100 - progress) * 10000/100);
        msgTextView.setText(progress >= 0 && progress <= 100 ? "通讯录同步中  " + progress + "%" : "通讯录同步中...");
    }

    public void showWaitingDialog() {
    }


    public void dismissWaitingDialog() {
    }
}

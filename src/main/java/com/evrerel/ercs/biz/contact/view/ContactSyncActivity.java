/*
 * Blocking progress screen shown while contacts sync. It registers itself as the ContactSyncHelper
 * callback, and onProgress records the reported target and schedules the activity's own run on
 * mHandler. Each run step advances the displayed percentage by one every 150 ms until it reaches
 * the target, updating a clip drawable and a text label, and closes the screen at 100. A failed
 * sync stops the stepping, shows an interrupted message and closes after 800 ms.
 * ContactSyncHelper.firstSync is cleared on reaching 100, after a failure and in onDestroy, and
 * back navigation is disabled throughout.
 */
package com.evrerel.ercs.biz.contact.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.contact.R;
import com.evrerel.ercs.biz.contact.sync.ContactSyncHelper;
import com.evrerel.ercs.tech.aop.annotation.IgnoreLog;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;

import org.aspectj.lang.JoinPoint;

@IgnoreLog
public class ContactSyncActivity extends BaseActivity implements ContactSyncHelper.ContactSyncCallback, Runnable {

    private static final String TAG = "ContactSyncActivity";
    /**
     * Percentage shown on screen; run moves it toward targetProgress one step at a time.
     */
    private int currentProgress = 0;
    /**
     * Latest percentage reported through onProgress.
     */
    private int targetProgress = 0;
    /**
     * Created when the activity is constructed on the main thread, so posted steps run there and
     * may touch views.
     */
    private Handler mHandler = new Handler();
    private TextView msgTextView;
    /**
     * Its level runs from 0 to 10000. run sets it to (100 - progress) * 100, so 30 percent gives
     * 7000.
     */
    private ClipDrawable drawable = null;

    // 供 AspectJ 环绕闭包调用的字段访问体
    static final int _access$000_aroundBody0(ContactSyncActivity activity, JoinPoint point) {
        return activity.currentProgress;
    }

    static final TextView _access$100_aroundBody2(ContactSyncActivity activity, JoinPoint point) {
        return activity.msgTextView;
    }

    static final Handler _access$200_aroundBody4(ContactSyncActivity activity, JoinPoint point) {
        return activity.mHandler;
    }

    public static void showActivity(Context context) {
        // Does nothing when the current activity is already this screen, which keeps duplicate
        // copies from stacking.
        if (context != null && !(FrameworkActivityManager.getInstance().currentActivity() instanceof ContactSyncActivity)) {
            Intent intent = new Intent(context, ContactSyncActivity.class);
            context.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.getLogger(TAG).d(" onCreate");
        // 禁用滑动返回
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_contact_sync);
        msgTextView = (TextView) findViewById(R.id.dialog_msg);
        ImageView clipVImg = (ImageView) findViewById(R.id.clipImg);
        drawable = (ClipDrawable) clipVImg.getDrawable();
        // 设置进度条显示满
        drawable.setLevel(10000);
        // Registers before checking whether a sync is needed, so callbacks are not missed between
        // the check and registration.
        ContactSyncHelper.getInstance().register(this);

        // Checks under the helper singleton's monitor, and closes at once when no sync is needed.
        synchronized (ContactSyncHelper.getInstance()) {
            if (!ContactSyncHelper.getInstance().isNeedSync()) {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLogger.getLogger(TAG).d("onResume");
    }

    @Override
    public void onProgress(int progress) {
        targetProgress = progress;
        // Schedules a step only when the display is behind the new target.
        if (currentProgress < targetProgress) {
            mHandler.postDelayed(this, 150);
        }
    }

    @Override
    public void onCompleted(boolean isFullLoad, boolean isSuccess) {
        MyLogger.getLogger(TAG).d("sync onCompleted ,isFullLoad:" + isFullLoad + ",isSuccess:" + isSuccess);
        if (!isSuccess) {
            // Removes pending progress steps, so the interrupted message is not overwritten by a
            // later step.
            mHandler.removeCallbacks(this);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    msgTextView.setText(currentProgress >= 0 && currentProgress <= 100 ? "    同步中断    " + currentProgress + "%" : "    同步中断!!!");
                    ContactSyncHelper.firstSync = false;
                    MyLogger.getLogger(TAG).d("sync onCompleted ,finish");
                    // Leaves the interrupted message visible for 800 ms before the screen closes.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 800);

                }
            });
        }
    }

    @Override
    public void run() {
        if (currentProgress < targetProgress) {

            // When the target reaches 100 while the display is still below 60, progress jumps to
            // 70 and then steps to 71. For example, current 40 with target 100 gives 71.
            if (targetProgress >= 100 & currentProgress < 60) {
                currentProgress = 70;
            }

            currentProgress = currentProgress + 1;
            // A higher progress value means less clipping, so the bar fills as the percentage
            // rises.
            drawable.setLevel((100 - currentProgress) * 100);
            msgTextView.setText(currentProgress >= 0 && currentProgress <= 100 ? "通讯录同步中  " + currentProgress + "%" : "通讯录同步中...");
            // Keeps stepping every 150 ms until the display catches up with the target.
            if (currentProgress < targetProgress) {
                mHandler.postDelayed(this, 150);
            }
            // Reaching 100 clears the first-sync flag and closes the screen.
            if (currentProgress >= 100) {
                ContactSyncHelper.firstSync = false;
                finish();
            }
        }
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLogger.getLogger(TAG).d("onDestroy");
        ContactSyncHelper.firstSync = false;
        // Unregisters so the helper no longer calls back into the destroyed activity.
        ContactSyncHelper.getInstance().unRegister(this);
    }
}

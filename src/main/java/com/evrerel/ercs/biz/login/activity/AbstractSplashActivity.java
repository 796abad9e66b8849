/*
 * A base splash screen. If it was launched by bringing an existing task to the front, it just logs
 * and finishes. Otherwise it finishes every activity tracked by FrameworkActivityManager,
 * registers itself, sets the splash layout and hands control to the subclass through checkAccount.
 * onDestroy removes it from that manager again.
 */
package com.evrerel.ercs.biz.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evrerel.ercs.biz.login.R;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.viewmanager.FrameworkActivityManager;

public abstract class AbstractSplashActivity extends Activity {
    public static final String TAG = "SplashActivity";


    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        // The flag is set when the launch brought an existing task forward, and then this new
        // instance closes at once.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            MyLogger.getLogger(TAG).e("AbstractSplashActivity FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            finish();
        } else {
            // The pop runs before this activity registers, so this activity is not in the set
            // being finished.
            FrameworkActivityManager.getInstance().popAndFinishAllActivity();
            try {
                // Blocks the calling thread for 200 ms before this activity registers itself.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            FrameworkActivityManager.onActivityCreate(this);

            MyLogger.getLogger(TAG).d("SplashActivity onCreate");
            setContentView(R.layout.activity_splash_layout);
            checkAccount();
        }
    }

    @Override
    protected void onDestroy() {
        MyLogger.getLogger(TAG).d("SplashActivity onDestroy");
        FrameworkActivityManager.onActivityDestroy(this);
        super.onDestroy();
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * Called once at the end of a normal onCreate, after the splash layout is set; a
     * brought-to-front launch never calls it.
     */
    public abstract void checkAccount();
}

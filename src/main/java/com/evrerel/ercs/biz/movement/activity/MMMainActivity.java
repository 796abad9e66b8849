/*
 * Guide screen that reports whether the device can count steps and lets the user switch the step
 * feature on. initToolBar and initData both call isKitkatWithStepSensor. Without support, the
 * description is filled with the negative wording and its second line and the OK button are
 * hidden, so the screen only explains and can be closed. With support, OK opens MMServiceActivity,
 * records the switch as on in shared preferences and closes this screen.
 */
package com.evrerel.ercs.biz.movement.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrerel.ercs.biz.movement.R;
import com.evrerel.ercs.biz.movement.service.StepConfigManager;
import com.evrerel.ercs.tech.util.app.SharedPrefsUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.github.mzule.activityrouter.annotation.Router;

/**
 * 引导界面
 */
@Router("movement_mm_mainactivity")
public class MMMainActivity extends BaseEventActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private Button okButton;
    /**
     * Preference key that MMMessageActivity also reads to decide between this guide and the
     * service screen.
     */
    private static final String SWITCH_AI_YUN_DONG = "switch_ai_yun_dong";

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, MMMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmmainactivity_layout);
        initToolBar();
        initView();
        initData();
    }

    private void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.mmm_activity_toolbar);
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
        String mm_des_text = getResources().getString(R.string.mmm_des_text);
        if (!isKitkatWithStepSensor()) {
            // mmm_des_text is a format string with one placeholder, filled here with the negative
            // word and in the else branch with the positive one.
            mm_des_text = String.format(mm_des_text, "不能");
            findViewById(R.id.tv_mmactivity_line2).setVisibility(View.GONE);
        } else {
            mm_des_text = String.format(mm_des_text, "能");
            findViewById(R.id.tv_mmactivity_line2).setVisibility(View.VISIBLE);
        }
        TextView textView = (TextView) findViewById(R.id.tv_mmainactivity_line1);
        textView.setText(mm_des_text);
        initNavigation(0,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolbar.setTitle(getResources().getString(R.string.movement_app_name));
        toolbar.setTitleTextColor(getResources().getColor(R.color.mm_ranking_text_color));
    }

    private void initView() {
        okButton = (Button) findViewById(R.id.ok_button);
        okButton.setOnClickListener(this);
    }

    private void initData() {
        // Without step sensing there is nothing to turn on, so the only action button is removed.
        if (!isKitkatWithStepSensor()) {
            okButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventMainThread(Object iEventType) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok_button) {
            MMServiceActivity.showActivity(this);
            // The preference file name comes from StepConfigManager; MMMessageActivity reads the
            // same key from a file named "movement_prefs_" plus the user id.
            String file_name = StepConfigManager.getInstance().getFileName();
            SharedPrefsUtil.putValue(this,file_name,SWITCH_AI_YUN_DONG,true);
            // Finishing leaves MMServiceActivity on top, so Back does not return to the guide.
            finish();
        }
    }

    /**
     * 手机API版本和硬件判断
     */
    private boolean isKitkatWithStepSensor() {
        // Require at least Android KitKat
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // Check that the device supports the step counter and detector sensors
        PackageManager packageManager = getPackageManager();
        // For example, a device on API 18 gets false whatever sensors it has, and an API 21 device
        // with only a step detector gets true.
        return currentApiVersion >= 19
                && (packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)
                || packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR));
    }

}

/*
 * Shows a notice with two tappable views: one opens the consumption screen, and both close the
 * notice. The static helper starts it from any Context.
 */
package com.evrerel.ercs.biz.conference.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrerel.ercs.biz.conference.R;

/**
 * 电话会议时长不足提醒: shown over the main screen when the server tells that the corporation's
 * teleconference minutes run low; "查看用量" opens the usage screen, "知道了" closes the notice.
 */
public class TeleConfLeftTimeNotifyActivity extends Activity implements View.OnClickListener {

    public static void showTeleConfLeftTimeNotifyActivity(Context context) {
        Intent intent = new Intent(context, TeleConfLeftTimeNotifyActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teleconf_left_time_notify);
        findViewById(R.id.tv_left_time_close).setOnClickListener(this);
        findViewById(R.id.tv_left_time_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left_time_view) {
            ConferenceConsumeActivity.showConferenceConsumeActivity(this);
        }
        // Runs for both views, so the notice also closes after opening the usage screen.
        finish();
    }
}

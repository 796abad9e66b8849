/*
 * A settings screen with one switch that controls an attendance notification flag. The switch
 * starts from the static AttendanceMgr.NOTIFY_SHOW_WRAN, and each toggle passes the new value to
 * AttendanceMgr.set_notify_show_warn.
 */
package com.evrerel.ercs.yqx.discover.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.yqx.discover.attendance.manager.AttendanceMgr;

public class WarmingSetActivity extends BaseActivity {

    private Switch switch_signin_set_notify;

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, WarmingSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_warming_set);
        initView();
        switch_signin_set_notify = (Switch) findViewById(R.id.switch_signin_set_notify);
        // The initial state is applied before the listener is attached, so opening the screen does
        // not trigger a write.
        switch_signin_set_notify.setChecked(AttendanceMgr.NOTIFY_SHOW_WRAN);
        switch_signin_set_notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                // Runs on every toggle with the new checked state; the second argument is always
                // true here.
                AttendanceMgr.getInstance().set_notify_show_warn(b, true);
            }
        });

    }

    /**
     * Sets the title and makes the navigation control close the screen.
     */
    protected void initView() {
        setTitle("考勤设置");
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
    }

    private void finishActivity() {
        finish();
    }

}

/*
 * Handles the attendance-alert broadcast. When the action matches and the i_permission extra
 * equals a fixed value, it passes the alert type to AttendanceMgr.doSignAlert. Any other action or
 * extra value is ignored, and any exception is swallowed.
 */
package com.evrerel.ercs.yqx.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrerel.ercs.checkin.manager.AttendanceMgr;
import com.evrerel.ercs.tech.aop.annotation.DebugLog;
import com.evrerel.ercs.tech.log.MyLogger;

/**
 * Description: 系统级别广播接收者
 */
@DebugLog
public class AppSystemReceiver extends BroadcastReceiver {

    private static final String TAG = "AppSystemReceiver";

    public static final String RECEIVER_ATTENDANCE_OF_TASK = "com.evrerel.ercs.yqx.receiver_attendance_task";
    public static final String INTENT_PERMISSION = "i_permission";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (RECEIVER_ATTENDANCE_OF_TASK.equals(action)) {
                MyLogger.getLogger(TAG).d("AppSystemReceiver::doTimeMisAction");
                String permission = intent.getStringExtra(INTENT_PERMISSION);
                // Only this exact extra value lets the alert through. A missing extra reads as
                // null and fails the equals check.
                if ("23r89yf8h234yr823y89".equals(permission)) {
                    MyLogger.getLogger(TAG).d("AppSystemReceiver::attendanceAlerm, type=" + intent.getIntExtra("attendanceAlermType", 10000));
                    // The alert type comes from attendanceAlermType, and 10000 is used when that
                    // extra is absent.
                    AttendanceMgr.getInstance().doSignAlert(context, intent.getIntExtra("attendanceAlermType", 10000));
                }
            }
        } catch (Exception e) {
        }
    }

}

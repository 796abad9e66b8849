/*
 * Checks whether a service with the given class name and this app's package is among the running
 * services that ActivityManager reports.
 */
package com.evrerel.ercs.yqx.common.utils.xutils;

import android.app.ActivityManager;
import android.content.Context;

import com.evrerel.ercs.tech.log.MyLogger;

import java.util.List;

public class ServiceUtil {
    private static final String TAG = "ServiceUtil" ;

    public static boolean isServiceRun(Context mContext,String className) {
        boolean isRun = false;
        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 200 entries are requested, so a match beyond that is not found and the result
        // stays false.
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(200);
        int size = serviceList.size();
        if(size > 0){
            String packetname = mContext.getPackageName();
            for (int i = 0; i < serviceList.size(); i++) {
                // Both names must match exactly; the first match ends the loop.
                if (serviceList.get(i).service.getClassName().equals(className) == true
                        && serviceList.get(i).service.getPackageName().equals(packetname) == true) {
                    isRun = true;
                    MyLogger.getLogger(TAG).d("messageService is running");
                    break;
                }
            }
        }
        return isRun;
    }
}

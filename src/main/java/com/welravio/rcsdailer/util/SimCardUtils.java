/*
 * Static checks on the device's telephony state: whether the SIM is ready, whether airplane mode
 * is on, whether the SIM operator code is one of two listed values, and the device id. Each call
 * takes its TelephonyManager or content resolver from the given Context.
 */
package com.welravio.rcsdailer.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SimCardUtils {
    
    @SuppressWarnings("deprecation")
    public static boolean isCanUseSim(Context context) {
        boolean	result = false;
		try
		{
			TelephonyManager		mgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			
			// Any state other than ready, such as absent or locked, gives false, and so does any
			// exception.
			result = (TelephonyManager.SIM_STATE_READY == mgr.getSimState());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return result;
    }
    
    public static boolean isAirplaneModeOn(Context context) {
    	// A missing setting defaults to 0, which reads as off.
    	return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0; 
    }
    
    // 判断是否是中国移动的卡
    public static boolean isChinaMoblieSim(Context context) {
        boolean result = false;
        TelephonyManager telManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telManager.getSimOperator();
        // Compares the full operator code string; a null code or any other value gives false.
        if (operator != null && (operator.equals("46000") || operator.equals("46002"))) {
            Log.d("RCS", "中国移动");
            result = true;
        }
        return result;
    }
    
    public static String getIMEI(Context context) {
    	TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	// Needs the phone state permission and may return null.
    	String imei = tm.getDeviceId();
    	return imei;
    }
}

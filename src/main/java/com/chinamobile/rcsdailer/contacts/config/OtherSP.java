/*
 * Reads and writes named values in two preference files, other_info and rcs_sp, through the
 * instances cached by CloudSharedPreferences.
 */
package com.chinamobile.rcsdailer.contacts.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;

public class OtherSP {
	public static SharedPreferences getSP(Context ctx){
		return CloudSharedPreferences.getSharedPreferences(ctx, "other_info");
	}
	
	/**
	 * Drops the cached instance, so the next getSP call reopens other_info.
	 */
	public static void clearSPCache(){
		CloudSharedPreferences.cleareSPCache("other_info");
	}
	
	public static void saveRingModel(Context ctx, int ringModel){
		getSP(ctx).edit().putInt("ringmodel", ringModel).commit();
	}
	/**
	 * With no saved mode, it falls back to the device's current ringer mode.
	 */
	public static int getRingModel(Context ctx){
		AudioManager manager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
		int deModel = manager.getRingerMode();
		return getSP(ctx).getInt("ringmodel", deModel);
	}
	
	public static SharedPreferences getHostSP(Context ctx){
		return CloudSharedPreferences.getSharedPreferences(ctx, "rcs_sp");
	}
	
	public static String getQRcardHost(Context ctx){
		String result = getHostSP(ctx).getString("qrcardHost", "203.0.113.10");
		return result;
	}
	
	/**
	 * If qrcardPort was stored as an int, getString throws ClassCastException and the value is
	 * reread with getInt. That path also defaults to 8186.
	 */
	public static String getQRcardPort(Context ctx){
		String result;
		try{
			result = getHostSP(ctx).getString("qrcardPort", "8186");
		}  catch (Exception e) {
			e.printStackTrace();
			result = "" + getHostSP(ctx).getInt("qrcardPort", 8186);
		}
		return result;
	}
	
	public static void saveWXAppID(Context ctx,String appid){
		getSP(ctx).edit().putString("wx_appid", appid).commit();
	}
	
	public static String getWXAppID(Context ctx){
		return getSP(ctx).getString("wx_appid", "");
	}
	/**
	 * Returns null when the stored value is absent or empty; otherwise it returns the
	 * comma-separated ids, for example "12,34" gives ["12", "34"].
	 */
	public static String[] getFetionValue(Context aContext) {
		String[] result = null;
		String idStr = getSP(aContext).getString("imported_fetion_friend_ids",
				"");
		Log.e("devuser", "idStr:" + idStr);
		if (!TextUtils.isEmpty(idStr)) {
			result = idStr.split(",");
		}
		return result;
	}
	
	/**
	 * Empties the key rather than removing it, so getFetionValue then returns null.
	 */
	public static void clearFetionValue(Context aContext) {
		CloudSharedPreferences.preferencesCommit(getSP(aContext).edit().putString("imported_fetion_friend_ids", ""));
	}
}

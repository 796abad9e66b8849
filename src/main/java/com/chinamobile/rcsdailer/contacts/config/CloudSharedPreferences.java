/*
 * Caches SharedPreferences instances by name in a static map. On the first request for a name it
 * opens the file in multi-process mode above API level Gingerbread MR1 and in private mode
 * otherwise. Later requests return the cached instance.
 */
package com.chinamobile.rcsdailer.contacts.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.chinamobile.rcsdailer.contacts.App;

import java.util.HashMap;
import java.util.Map;

public class CloudSharedPreferences {
	public static SharedPreferences getSharedPreferences(Context ctx, String id){
		// A null context falls back to App's stored application, which must already have been set.
		if(ctx == null){
			ctx = App.getApplication().getApplicationContext();
		}
		SharedPreferences sharedPreferences = sharedPreferencesMap.get(id);
		if(sharedPreferences == null){
			if(android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.GINGERBREAD_MR1){
				sharedPreferences = ctx.getSharedPreferences(id, Context.MODE_MULTI_PROCESS);
			}else{
				sharedPreferences = ctx.getSharedPreferences(id, Context.MODE_PRIVATE);
			}
			sharedPreferencesMap.put(id, sharedPreferences);
		}
		
		return sharedPreferences;
	}
	
	@SuppressLint("NewApi")
	public static void preferencesCommit(SharedPreferences.Editor editor){
		// apply writes to disk asynchronously from Gingerbread on; commit writes synchronously.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.GINGERBREAD){
			editor.apply();
		}else{
			editor.commit();
		}
	}
	
	/**
	 * Storing null instead of removing the key still makes the next lookup reopen the file.
	 */
	public static void cleareSPCache(String id){
		sharedPreferencesMap.put(id, null);
	}
	
	private static final Map<String, SharedPreferences> sharedPreferencesMap = new HashMap<String, SharedPreferences>();
}

/*
 * Keeps a static in-memory table from authority names to comma-separated position lists. The table
 * is filled either from a JSON array of {authority, position} objects, optionally saved to the
 * current user's preferences under userAuthorities, or by reloading that saved string. Lookups
 * then answer whether a position may reach a target position, or list its raw entries.
 */
package com.evrerel.ercs.yqx.contact.sync;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.ex.PrefEx;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import java.util.HashMap;

public class AuthTool
{
	public static final String KEY_AUTH = "userAuthorities";
	public static final String KEY_KEY = "authority";
	public static final String KEY_VALUE = "position";
	
	/**
	 * Shared by all callers. Only the array-based init is synchronized, so lookups are not guarded
	 * against a concurrent reload.
	 */
	private static HashMap<String,String> authTable = new HashMap<>();
	
	public static synchronized void init(JSONArray data,boolean isNeedSave)
	{
		// The table is cleared before anything else, so a null array leaves it empty, which makes
		// isHasPermission allow everything.
		authTable.clear();
		// Saving happens before the null check, so a null array is persisted as "".
		if(isNeedSave) PrefEx.setPref(AccountManager.getInstance().getAccount().getUserId(), KEY_AUTH, (data == null)? "" : data.toString());
		if(data == null) return;
		int size = data.size();
		if(size > 0)
		{
			for(int index = 0;index<size;index++)
			{
				JSONObject object = data.getJSONObject(index);
				String key = object.getString(KEY_KEY);
				String value = object.getString(KEY_VALUE);
				// A repeated authority overwrites the earlier one, so the last entry in the array
				// wins.
				authTable.put(key, value);
			}
		}
	}
	
	public static void init()
	{
		String datas = PrefEx.getString(AccountManager.getInstance().getAccount().getUserId(), KEY_AUTH, null);
		try
		{
			// Any parsing exception is swallowed and init(JSONArray, boolean) is not reached, so
			// the previous table stays in place.
			init(JSON.parseArray(datas),false);
		}
		catch(Exception e){}
	}
	
	/**
	 * A position missing from the table is allowed. One mapped to an empty value is denied.
	 * Otherwise the result is whether the target equals one of the comma-separated stored entries.
	 */
	public static boolean isHasPermission(String position,String targetPos)
	{
		if(!authTable.containsKey(position)) return true;
		String value = authTable.get(position);
		if(TextUtils.isEmpty(value)) return false;
		for(String pos : value.split(",")) if(pos.trim().equals(targetPos)) return true;
		return false;
	}
	
	/**
	 * Unlike isHasPermission, entries are not trimmed. A stored "" yields a one-element array
	 * containing "". Null is returned for a null or unknown authority.
	 */
	public static String[] getPerssions(String auth)
	{
		if(auth != null && authTable.containsKey(auth))
		{
			return authTable.get(auth).split(",");
		}
		return null;
	}
}

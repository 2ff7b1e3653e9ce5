/*
 * Thin wrapper over one SharedPreferences file. The one-argument constructor opens a fixed file in
 * private mode; the two-argument one opens the named file in multi-process mode, so it reloads
 * changes that other processes made when an instance is created. Every put commits at once.
 */
package com.cn21.push.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * push模块Preference工具类
 * 
 */
public class PushPreferences {
	private Context context = null;
	private SharedPreferences preferences = null;
	
	public PushPreferences(Context context) {
		this.context = context;
		this.preferences = context.getSharedPreferences("cn21_push_prefernce", Context.MODE_PRIVATE);
	}

	public PushPreferences(Context context, String preferenceName) {
		this.context = context;
		// MODE_MULTI_PROCESS rereads the file on getSharedPreferences, so callers build a new
		// instance per access instead of caching one.
		this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_MULTI_PROCESS);
	}
	
	/**
	 * @param key
	 * @param defValue
	 * @return
	 */
	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}
	
	/**
	 * @param key
	 * @param defValue
	 * @return
	 */
	public long getLong(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}
	
	/**
	 * @param key
	 * @param defValue
	 * @return
	 */
	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}
	
	/**
	 * @param key
	 * @param value
	 */
	public void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		// commit writes to disk on the calling thread before it returns, so a value saved here is
		// visible to the next new instance; its boolean result is not used.
		editor.commit();
	}
	/**
	 * @param key
	 * @param value
	 */
	public void putLong(String key, long value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	/**
	 * @param key
	 * @param value
	 */
	public void putString(String key, String value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
}

package com.cn21.push.util.cache;

import android.content.Context;

import com.cn21.push.util.PushPreferences;

/**
 * Key-value cache of the push SDK (bind account states), kept in its own preference file so it
 * lives across restarts.
 */
public class CacheManager {

	private static final String CACHE_NAME = "cn21_push_prefernce_cache";
	private static CacheManager instance;

	private CacheManager() {
	}

	/**
	 * Synchronized so that two first calls racing each other still create a single instance.
	 */
	public static synchronized CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	/**
	 * Each call opens the same named file afresh, so the singleton holds no state and any Context
	 * reaches the same values.
	 */
	public String getString(Context context, String key, String defValue) {
		return new PushPreferences(context, CACHE_NAME).getString(key, defValue);
	}

	public void putString(Context context, String key, String value) {
		new PushPreferences(context, CACHE_NAME).putString(key, value);
	}

	public void remove(Context context, String key) {
		// Removal is a put of null; later reads get whatever PushPreferences returns for a null
		// value.
		new PushPreferences(context, CACHE_NAME).putString(key, null);
	}
}

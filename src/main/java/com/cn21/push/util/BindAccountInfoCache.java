/*
 * Keeps one bind-account record per secret key in CacheManager, with a fixed prefix plus the
 * secret key as the cache key. saveBindAccountInfo and getBindAccountInfo must build that key the
 * same way, or a read will not find what was saved.
 */
package com.cn21.push.util;

import android.content.Context;

import com.cn21.push.util.cache.CacheManager;

/**
 * 绑定账号信息的缓存工具类
 */
public class BindAccountInfoCache {
	/**
	 * 缓存绑定账号信息
	 * @param context
	 * @param secretKey
	 * @param virtualId
	 * @param bindType
	 * @param status
	 * @param sn
	 */
	public static void saveBindAccountInfo(Context context, String secretKey, String virtualId, String bindType, String status, String sn) {
		StringBuilder sb = new StringBuilder();
		sb.append("bindAccountInfoKey:").append(secretKey);
		
		// The value is "status,bindType,virtualId,sn" joined with commas, so a reader must split
		// it in that order; a null field is written as the text "null".
		StringBuilder value = new StringBuilder();
		value.append(status).append(",").append(bindType).append(",")
		.append(virtualId).append(",").append(sn);
		
		CacheManager.getInstance().putString(context, sb.toString(), value.toString());
		PushLog.debug("BindAccountInfoCacheUtil", "cacheBindAccountInfo() key: " + sb + ", value: " + value);
	}
	
	/**
	 * 从缓存中读取绑定账号信息
	 * @param context
	 * @param secretKey
	 */
	public static String getBindAccountInfo(Context context, String secretKey) {
		StringBuilder key = new StringBuilder();
		key.append("bindAccountInfoKey:").append(secretKey);
		
		// Returns null when nothing has been cached for this secret key.
		String value = CacheManager.getInstance().getString(context, key.toString(), null);
		PushLog.debug("BindAccountInfoCacheUtil", "getBindAccountInfoCache() key: " + key + ", value: " + value);
		return value;
	}
}

package com.cn21.push.util;

import android.content.Context;
import android.text.TextUtils;

import com.cn21.push.model.BaseResponse2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The subscription cache of the push API: the open id saved per public account with the time it
 * was saved, and the small JSON answers built from it.
 */
public class CacheStore {

	private static final String TAG = CacheStore.class.getSimpleName();
	/**
	 * The file name and key prefixes are stored on the device. Renaming them loses saved values.
	 */
	private static final String CACHE_NAME = "cn21_push_prefernce_openid";
	private static final String KEY_OPENID = "KEY_OPENID_";
	private static final String KEY_OPENID_TIME = "KEY_OPENID_TIME_";

	/**
	 * The saved value for this account, or null when none is saved or it is older than validTime
	 * milliseconds.
	 */
	public static String getOpenIdCache(Context context, long pubId, long validTime) {
		PushPreferences prefs = new PushPreferences(context, CACHE_NAME);
		// Keys are the prefix plus the decimal pubId, e.g. 42 gives "KEY_OPENID_42" and
		// "KEY_OPENID_TIME_42".
		String value = prefs.getString(KEY_OPENID + pubId, null);
		long savedTime = prefs.getLong(KEY_OPENID_TIME + pubId, 0);
		// A missing time reads as 0, which makes any value stale. With validTime 86400000 (a day),
		// a value saved 25 hours ago gives null. A save time ahead of the clock gives a negative
		// age and counts as valid.
		if (TextUtils.isEmpty(value) || System.currentTimeMillis() - savedTime > validTime) {
			return null;
		}
		return value;
	}

	public static void saveOpenIdCache(Context context, long pubId, String value) {
		PushPreferences prefs = new PushPreferences(context, CACHE_NAME);
		prefs.putString(KEY_OPENID + pubId, value);
		prefs.putLong(KEY_OPENID_TIME + pubId, System.currentTimeMillis());
	}

	/** {"openId": openId}, or null when it cannot be built. */
	public static String getBindInfoJson(String openId) {
		try {
			JSONObject json = new JSONObject();
			// With a null openId, put removes the key and the result is "{}".
			json.put("openId", openId);
			return json.toString();
		} catch (JSONException e) {
			PushLog.logException(TAG, "getBindInfoJson", e);
			return null;
		}
	}

	/** The answer to unsubscribing an account that is not subscribed. */
	public static String getNotSubscribedJson() {
		// The message goes in unescaped, so it must hold no quote or backslash.
		return "{\"errorCode\":" + ErrorCodes.NOT_SUBSCRIBED + ",\"errorMsg\":\""
				+ ErrorCodes.getErrorMessage(ErrorCodes.NOT_SUBSCRIBED) + "\"}";
	}

	/** errorCode and errorMsg of a JSON answer, or null when it is empty or not JSON. */
	public static BaseResponse2 parseBaseResponse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(json);
			BaseResponse2 response = new BaseResponse2();
			// A missing errorCode reads as 0.
			response.errorCode = object.optInt("errorCode");
			response.errorMsg = object.optString("errorMsg");
			return response;
		} catch (JSONException e) {
			PushLog.logException(TAG, "parseBaseResponse", e);
			return null;
		}
	}
}

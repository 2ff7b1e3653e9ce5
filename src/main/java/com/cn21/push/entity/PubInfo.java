/*
 * Turns a server JSON reply into the list of message-center package names plus the app's own
 * package name, and joins a string array into one comma-separated string. Both methods are static
 * and share no state; parseJson returns null on empty input, a nonzero errorCode or a parse
 * failure.
 */
package com.cn21.push.entity;

import android.text.TextUtils;

import com.cn21.push.c.PushLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PubInfo {

	/**
	 * 消息中心包名列表
	 */
	public String[] msgCenterPackageNames;
	
	/**
	 * 应用的包名
	 */
	public String appPackageName;
	

	/**
	 * 解析json为对象
	 * @param json JSON字符串
	 */
	public static PubInfo parseJson(String json) {
		// Stays null unless the JSON parses and errorCode is 0, which optInt also returns when the
		// key is absent.
		PubInfo pubInfo = null;
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				int errorCode = jsonObject.optInt("errorCode");
				if (errorCode == 0) {
					pubInfo = new PubInfo();
					JSONArray jsonArray = jsonObject.optJSONArray("packageList");
					// An absent or empty packageList leaves msgCenterPackageNames null rather than
					// a zero-length array.
					if (jsonArray != null && jsonArray.length() > 0) {
						int len = jsonArray.length();
						String[] packageNameArrays = new String[len];
						for (int i = 0; i < len; i++) {
							packageNameArrays[i] = jsonArray.optString(i);
						}
						pubInfo.msgCenterPackageNames = packageNameArrays;
					}
					
					JSONObject appJsonObject = jsonObject.optJSONObject("pubInfo");
					if (errorCode == 0 && appJsonObject != null) {
						pubInfo.appPackageName = appJsonObject.optString("appPackageName");
					}
				}
			} catch (JSONException e) {
				PushLog.d("PubInfo", e.toString());
				PushLog.e("PubInfo", "parseJson", e);
				pubInfo = null;
			} catch (NullPointerException e) {
				PushLog.d("PubInfo", e.toString());
				PushLog.e("PubInfo", "parseJson", e);
				pubInfo = null;
			}
		}
		return pubInfo;
	}
	
	public static String convertArrayToString(String[] args) {
		// Null or empty input returns null instead of an empty string.
		if (args != null && args.length > 0) {
			StringBuilder build = new StringBuilder();
			for(int i =0; i< args.length; i++) {
				build.append(args[i]).append(",");
			}
			String arrayStr = build.toString();
			// Drops the trailing comma, so {"a","b"} builds "a,b," and returns "a,b".
			arrayStr = arrayStr.substring(0, arrayStr.length() - 1);
			return arrayStr;
		}
		return null;
	}
}

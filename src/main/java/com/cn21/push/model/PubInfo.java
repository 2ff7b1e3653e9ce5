/*
 * Parses a JSON reply into a list of package names plus one app package name, and joins string
 * arrays into comma-separated text. parse returns null for empty input, a nonzero errorCode or a
 * parsing failure. Otherwise it returns an object whose fields stay null when the matching JSON
 * parts are absent.
 */
package com.cn21.push.model;

import android.text.TextUtils;

import com.cn21.push.util.PushLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PubInfo {
	
	public static PubInfo parse(String json) {
    	PubInfo rst = null;
    	
    	if(!TextUtils.isEmpty(json)) {
    		try {
				JSONObject jsonObject = new JSONObject(json);
				int errorCode = jsonObject.optInt("errorCode");
				// optInt yields 0 when errorCode is missing, so a reply without that key is
				// treated as success.
				if(errorCode == 0) {
					rst = new PubInfo();
					JSONArray packageListJsonArray = jsonObject.optJSONArray("packageList");
					// packageList stays null when the array is absent or empty, never a
					// zero-length array.
					if(null != packageListJsonArray && packageListJsonArray.length() > 0) {
						int pakgeListSize = packageListJsonArray.length();
						rst.packageList = new String[pakgeListSize];
						for(int i=0;i<pakgeListSize;i++) {
							rst.packageList[i] = packageListJsonArray.optString(i);
						}
					}
					
					JSONObject pubInfoObject = jsonObject.optJSONObject("pubInfo");
					if(errorCode == 0  && null != pubInfoObject) {
						rst.appPackageName = pubInfoObject.optString("appPackageName");
					}
				} else {
					rst = null;
				}
			} catch (JSONException e) {
				PushLog.debug("PubInfo", e.toString());
				PushLog.logException("PubInfo", "parseJson", e);
				rst = null;
			} catch (NullPointerException e) {
				PushLog.debug("PubInfo", e.toString());
				PushLog.logException("PubInfo", "parseJson", e);
				rst = null;
			}
    	}
    	
    	return rst;
    }
	
	/**
	 * Appends each element followed by a comma and then drops the last character. For example
	 * {"a","b"} builds "a,b," and returns "a,b". A null or empty array returns null, and a null
	 * element appears as "null".
	 */
	public static String join(String[] stringArray) {
		if(null != stringArray && stringArray.length > 0) {
			StringBuilder packageListBuilder = new StringBuilder();
			for(int i=0;i<stringArray.length;i++) {
				packageListBuilder.append(stringArray[i]).append(",");
			}
			String packageListJoinString = packageListBuilder.toString();
			return packageListJoinString.substring(0, packageListJoinString.length() - 1);
		} else {
			return null;
		}
	}
 	
	public String[] packageList;
	
	public String appPackageName;

}

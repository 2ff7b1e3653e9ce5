/*
 * Parses the reply to a subscription request. It returns null for empty input or a parsing
 * failure, and otherwise always returns an object carrying the error fields.
 */
package com.cn21.push.model;

import android.text.TextUtils;

import com.cn21.push.util.PushLog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribePubInfoResponse implements Serializable {
	public static SubscribePubInfoResponse parse(String json) {
		SubscribePubInfoResponse rst = null;

		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				rst = new SubscribePubInfoResponse();
				// A missing errorCode reads as 0, so openId is read unless the server reports an
				// error; on error openId stays null.
				rst.errorCode = jsonObject.optInt("errorCode");
				rst.errorMsg = jsonObject.optString("errorMsg");
				if(rst.errorCode == 0) {
					rst.openId = jsonObject.optString("openId");
				}
			} catch (JSONException e) {
				PushLog.debug("SubcribePubInfoRes", e.toString());
				PushLog.logException("SubcribePubInfoRes", "parseJson", e);
				rst = null;
			} catch (NullPointerException e) {
				PushLog.logException("SubcribePubInfoRes", "parseJson", e);
				rst = null;
			}
		}

		return rst;
	}

	public int errorCode;

	public String errorMsg;
	
	public String openId;

}

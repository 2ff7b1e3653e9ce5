/*
 * Parses the JSON reply to a subscription request into its error code, error message and, on
 * success, an openId; the result implements Serializable.
 */
package com.cn21.push.entity;

import android.text.TextUtils;

import com.cn21.push.c.PushLog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubcribePubInfoRes implements Serializable{

	private static final long serialVersionUID = 8661434232275893422L;

	/**
	 * 错误码
	 */
	public int errorCode;
	
	/**
	 * 错误信息
	 */
	public String errorMsg;
	
	/**
	 * 用户账号对应公众号得到的openId
	 */
	public String openId;

	public static SubcribePubInfoRes parseJson(String json) {
		SubcribePubInfoRes pubInfo = null;
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				// The object is created for any parseable JSON, so a failure reply still gives a
				// non-null result carrying its nonzero errorCode; only empty input or a parse
				// error gives null.
				pubInfo = new SubcribePubInfoRes();
				pubInfo.errorCode = jsonObject.optInt("errorCode");
				pubInfo.errorMsg = jsonObject.optString("errorMsg");
				// openId is read only when errorCode is 0 and stays null otherwise.
				if (pubInfo.errorCode == 0) {
					pubInfo.openId = jsonObject.optString("openId");
				}
			} catch (JSONException e) {
				PushLog.d("SubcribePubInfoRes", e.toString());
				PushLog.e("SubcribePubInfoRes", "parseJson", e);
				pubInfo = null;
			} catch (NullPointerException e) {
				PushLog.e("SubcribePubInfoRes", "parseJson", e);
				pubInfo = null;
			}
		}
		return pubInfo;
	}

}

/*
 * Runs the request pipeline shared by the API classes. signAndFetch adds common parameters,
 * encrypts them with AppConfig.secret, signs the encrypted text with HMAC under the same secret,
 * and posts only the signature and params fields through NetUtils.post. requestChecked checks the
 * reply with hasError and replaces a failure with the "-1" sentinel. requestObject then turns a
 * good reply into an ApiResponse2 holding the parsed model and code "10000". Errors come back on
 * the ApiResponse2 passed down the chain, not as exceptions. buildUrl repeats the encrypt-and-sign
 * steps but returns a URL instead of posting.
 */
package com.cn21.flow800.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.config.AppInfo;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.NetUtils;
import com.cn21.flow800.net.RequestParamUtils;
import com.cn21.flow800.net.json.JsonParser;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.ChannelUtils;
import com.cn21.flow800.util.DeviceUtils;
import com.cn21.flow800.util.Logger;

import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseApi {
	/**
	 * Marks a failed request as it moves through the string pipeline; requestObject compares
	 * against it so it stops before parsing.
	 */
	protected final String failSentinel = "-1";
	protected Context context;

	/**
	 * A null context falls back to the application instance.
	 */
	BaseApi(Context context) {
		if (context != null) {
			this.context = context;
		} else {
			this.context = FLApplication.getInstance();
		}
	}

	/**
	 * On failure, resp already holds the network or server error set by fetch or hasError, and it
	 * is returned with no obj. On success the code is set to "10000", and JsonParser.fromJson maps
	 * the body onto clzz.
	 */
	public ApiResponse2 requestObject(String url, Map<String, String> params, Class clzz) {
		ApiResponse2 resp = new ApiResponse2<>();
		String jsonString = requestChecked(resp, url, params);
		if (failSentinel.equals(jsonString)) {
			return resp;
		}
		resp.setObj(JsonParser.fromJson(jsonString, clzz));
		resp.setResponse_code("10000");
		return resp;
	}

	/**
	 * Skips hasError. It returns the body as received, or "" after a network failure, and drops
	 * the error recorded on the local resp.
	 */
	public String requestRaw(String url, Map<String, String> params) {
		ApiResponse2 resp = new ApiResponse2();
		return signAndFetch(resp, url, params);
	}

	protected String requestChecked(ApiResponse2 resp, String url, Map<String, String> params) {
		String jsonString = signAndFetch(resp, url, params);
		if (hasError(resp, jsonString)) {
			jsonString = failSentinel;
		}
		return jsonString;
	}

	protected String signAndFetch(ApiResponse2 resp, String url, Map<String, String> params) {
		// Fills the caller's map in place, and encryptParams then clears it, so a map passed in is
		// empty after the call.
		params = addCommonParams(params);
		String encryptedParams = RequestParamUtils.encryptParams(params, AppConfig.secret);
		// The signature covers the encrypted text, not the plain parameters.
		String signature = RequestParamUtils.hmacSha1Hex(encryptedParams, AppConfig.secret);
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("signature", signature);
		requestParams.put("params", encryptedParams);
		// Only these two fields are sent.
		String jsonString = fetch(resp, url, requestParams);
		return jsonString;
	}

	/**
	 * Records a localized code and message on resp for each kind of failure and returns "", which
	 * hasError treats as an error. ConnectException is reported as a timeout. It must stay before
	 * IOException, because Java rejects a catch for a subclass placed after its superclass.
	 */
	protected String fetch(ApiResponse2 resp, String url, Map<String, String> params) {
		try {
			String jsonString = NetUtils.post(url, params);
			return jsonString;
		} catch (ConnectException e){
			if(resp != null){
				resp.setNetErrorMessage(context.getString(R.string.net_error_timeout_code),
						context.getString(R.string.net_error_timeout_msg));
			}
			Logger.logException(e);
		} catch (IOException e) {
			if(resp != null){
				resp.setNetErrorMessage(context.getString(R.string.net_error_exception_code),
						context.getString(R.string.net_error_exception_msg));
			}
			Logger.logException(e);
		} catch (Exception e){
			if(resp != null){
				resp.setNetErrorMessage(context.getString(R.string.error_exception_code),
						context.getString(R.string.error_exception_msg));
			}
			Logger.logException(e);
		}
		return "";
	}

	/**
	 * Returns true for the sentinel, an empty body, or text that is not a JSON object. A body with
	 * no error-code field counts as success. If the field is present, its code, message and
	 * timestamp are copied onto resp, and only "10000" counts as success. Example: code "20001"
	 * gives true; code "10000" gives false but is still recorded on resp.
	 */
	protected boolean hasError(ApiResponse2 resp, String jsonString) {
		if (failSentinel.equals(jsonString) || TextUtils.isEmpty(jsonString)) {
			return true;
		}

		try {
			JSONObject json = new JSONObject(jsonString);
			String responseCode = json.optString(ApiResponse2.ERROR_CODE);
			if (!TextUtils.isEmpty(responseCode)) {
				String errorMsg = json.optString(ApiResponse2.ERROR_MSG);
				if (resp != null) {
					resp.setErrorMessage(responseCode, errorMsg);
					long timestamp = json.optLong(ApiResponse2.TIMESTAMP);
					resp.setTimestamp(timestamp);
				}
				return !"10000".equals(responseCode);
			}
			return false;
		} catch (JSONException e) {
			Logger.logException(e);
		}
		return true;
	}

	/**
	 * Accepts null by creating a new map. Unlike RequestParamUtils.addCommonParams, it sends the
	 * push id as push_open_id and adds no device, network or location fields.
	 */
	protected Map<String, String> addCommonParams(Map<String, String> params) {
		if(params == null)
			params = new HashMap<>();
		String access_token = UserPrefs.getAccessToken(context);
		int version_no = AppUtils.getAppVersionCode(context);
		String version_name = AppUtils.getAppVersionName(context);
		String channel_name = ChannelUtils.getChannel(context);
		String push_open_id = UserPrefs.getPushSubscribeOpenid(context);
		// 公共请求参数
		params.put("imei", DeviceUtils.getImei(context));
		params.put("", "1");
		params.put("app_id", "1");
		// Device clock plus the stored offset in AppInfo.byteCount.
		params.put("timestamp", System.currentTimeMillis() + AppInfo.byteCount + "");
		params.put("access_token", access_token);
		params.put("user_serial_no", DeviceUtils.getDeviceId(context));
		params.put("version_no", Integer.toString(version_no));
		params.put("version_name", version_name);
		params.put("channel_name", channel_name);
		params.put("push_open_id", push_open_id);

		return params;
	}

	/**
	 * Adds common values, overwrites version_name with AppConfig.versionName and adds
	 * user_access_token, so both end up inside the encrypted text. It then puts signature and
	 * params in the query string in HashMap order, each followed by '&'. Example: base u gives
	 * u?signature=...&params=...& with a trailing '&'.
	 */
	public String buildUrl(String url, Map<String, String> params){
		params = addCommonParams(params);
		params.put("version_name", AppConfig.versionName);
		params.put("user_access_token", UserPrefs.getAccessToken(context));
		Logger.logObjectWarning(this, "url-"+url);
		// Logs only the parameter names, not their values.
		Logger.logObjectWarning(this, "params-" + params.keySet());
		String encryptedParams = RequestParamUtils.encryptParams(params, AppConfig.secret);
		String signature = RequestParamUtils.hmacSha1Hex(encryptedParams, AppConfig.secret);
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("signature", signature);
		requestParams.put("params", encryptedParams);

		// 将请求参数拼接在url中
		String paramStr = "";
		int paramNum = 0;
		for (Entry<String, String> set : requestParams.entrySet()) {
			String paramName = set.getKey();
			String paramVal = set.getValue();
			paramNum++;
			// Only the first field gets the '?' separator.
			if (paramNum == 1) {
				paramStr += "?" + paramName + "=" + paramVal + "&";
			} else {
				paramStr += paramName + "=" + paramVal + "&";
			}
		}
		url = url + paramStr;
		Logger.logDebug("NetUtils", "url= " + url);
		return url;
	}

}

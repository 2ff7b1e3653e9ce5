package com.cn21.push.net;

import android.text.TextUtils;

import com.cn21.push.model.ConnectResponse;
import com.cn21.push.model.ServerInfo;
import com.cn21.push.util.PushLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the push server's JSON answers.
 */
public class ResultParser {

	private static final String TAG = ResultParser.class.getSimpleName();

	/**
	 * The answer of register.do and getServer.do: errorCode, errorMsg, deviceId,
	 * keepAliveInterval and serverInfo {host, port, userName, password}. Null when it is empty or
	 * not JSON.
	 */
	public static ConnectResponse parseConnectResponse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(json);
			ConnectResponse response = new ConnectResponse();
			// A missing errorCode or keepAliveInterval reads as 0, which cannot be told from a
			// sent 0.
			response.errorCode = object.optInt("errorCode");
			response.errorMsg = object.optString("errorMsg");
			// A missing deviceId stays null, while a missing errorMsg becomes "".
			response.deviceId = object.optString("deviceId", null);
			response.keepAliveInterval = object.optInt("keepAliveInterval");
			JSONObject server = object.optJSONObject("serverInfo");
			// Without serverInfo the response keeps its default serverInfo.
			if (server != null) {
				ServerInfo info = new ServerInfo();
				info.host = server.optString("host", null);
				// The port stays text, unparsed.
				info.port = server.optString("port", null);
				info.userName = server.optString("userName", null);
				info.password = server.optString("password", null);
				response.serverInfo = info;
			}
			return response;
		} catch (JSONException e) {
			PushLog.logException(TAG, "parseConnectResponse", e);
			return null;
		}
	}
}

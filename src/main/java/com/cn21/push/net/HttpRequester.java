package com.cn21.push.net;

import com.cn21.flow800.config.ServerConfig;

import com.cn21.push.util.PushLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * HTTP access of the push server: each request is a form POST and answers a JSON string.
 */
public class HttpRequester {

	private static final String TAG = HttpRequester.class.getSimpleName();
	/**
	 * Connect and read each wait up to 15 s, so one call can block for about 30 s. Call it off the
	 * main thread.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * The push server's address, ending with '/'; every request path (register.do, getServer.do,
	 * ...) is appended to it.
	 */
	public static String getBaseUrl() {
		return ServerConfig.getPushUrl();
	}

	/**
	 * POSTs the parameters as a form (key=value&..., values as given: callers URL-encode what
	 * needs it). Returns the body of a 200 answer, else null.
	 */
	public static String request(String url, Map<String, String> params) {
		HttpURLConnection connection = null;
		try {
			StringBuilder body = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					if (body.length() > 0) {
						body.append('&');
					}
					// Keys and values go in unencoded. A value holding '&' or '=' splits into
					// other parameters unless the caller encoded it. A null value sends "key=".
					body.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
				}
			}
			// Encoded first so that the fixed length declared below equals exactly the bytes
			// written.
			byte[] data = body.toString().getBytes("UTF-8");

			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// Sends Content-Length without buffering the body. Writing any other number of bytes
			// throws.
			connection.setFixedLengthStreamingMode(data.length);
			OutputStream out = connection.getOutputStream();
			try {
				out.write(data);
			} finally {
				out.close();
			}

			int code = connection.getResponseCode();
			// Any code but 200, other 2xx included, returns null, the same as a failed connection.
			if (code != HttpURLConnection.HTTP_OK) {
				PushLog.debug(TAG, "request " + url + " answered " + code);
				return null;
			}
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream result = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int count;
				while ((count = in.read(buffer)) != -1) {
					result.write(buffer, 0, count);
				}
				// The whole body is held in memory and decoded as UTF-8 whatever charset the
				// answer declares.
				return result.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			PushLog.logException(TAG, "request " + url, e);
			return null;
		} finally {
			if (connection != null) {
				// Runs on every path, the early null return included.
				connection.disconnect();
			}
		}
	}
}

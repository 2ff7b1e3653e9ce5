/*
 * Binds an account to this device's push subscription on a background thread and answers with a
 * JSON string holding errorCode and errorMsg. bindAccount first checks that app credentials are
 * present. It then reads the cached record under cacheKey and may answer from that record without
 * touching the network. Otherwise it calls the server, rewrites the cached record from the outcome
 * and returns the server's JSON. doInBackground runs bindAccount with the constructor's values,
 * and onPostExecute hands the result to the listener.
 */
package com.cn21.push.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cn21.push.net.NetAccessor;
import com.cn21.push.util.BindAccountInfoCache;
import com.cn21.push.util.DeviceInfo;
import com.cn21.push.util.ErrorCodes;
import com.cn21.push.util.PushLog;

import org.json.JSONObject;

public class BindAccountTask extends AsyncTask<Void, Integer, String> {
	
	private long appId;
	private String account;
	private long deviceId;
	private String cacheKey;
	/**
	 * Request time in milliseconds: it is compared with the cached record's time and written back
	 * as that record's new time.
	 */
	private long timestamp;
	private String token;
	
	private Context context;
	private ResultListener listener;
	
    private final String tag = BindAccountTask.class.getName();

	/**
	 * For a synchronous bindAccount call only; such a task is not executed.
	 */
	public BindAccountTask() {
	}

	public BindAccountTask(Context context, long appId, String account, long deviceId, String cacheKey, long timestamp, String token, ResultListener listener) {
		this.context = context;
		this.appId = appId;
		this.account = account;
		this.deviceId = deviceId;
		this.cacheKey = cacheKey;
		this.timestamp = timestamp;
		this.token = token;
		this.listener = listener;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		return bindAccount(context, appId, account, deviceId, cacheKey, timestamp, token);
	}

	@Override
	protected void onPostExecute(String s) {
		super.onPostExecute(s);
		// The listener is optional; a null listener just drops the result, which is null whenever
		// bindAccount caught an exception.
		if (listener != null) {
			listener.onResult(s);
		}
	}
	
	/**
	 * Returns null when any exception is thrown, for example when the cached time field is not a
	 * number or the server reply is not valid JSON.
	 */
	public String bindAccount(Context context, long appId, String account, long deviceId, String cacheKey, long timestamp, String token) {
		if (!isPushReady(context)) {
    		String errorMsg = ErrorCodes.getErrorMessage(51200001);
    		PushLog.error(tag, "subscribePub() " + errorMsg);
    		return "{\"errorCode\":\"51200001\",\"errorMsg\":\"" + errorMsg + "\"}";
    	}
		try {
			//先取出缓存，检查缓存
			
			JSONObject jsonObject = new JSONObject("{\"errorCode\":79700000,\"errorMsg\":\"SDK默认\"}");
			
			PushLog.debug(tag, "bindAccountInfo() proceeding...正在绑定账号订阅关系");
			//检查缓存
			String bindAccountInfoCache = BindAccountInfoCache.getBindAccountInfo(context, cacheKey);
			PushLog.debug(tag, "bindAccountInfo() 检查缓存: " + bindAccountInfoCache);
			if (!TextUtils.isEmpty(bindAccountInfoCache)) {
				// The cached record is read as four comma-separated fields: flag (success, fail or
				// dirty), timestamp, account and deviceId. Any other field count skips every
				// shortcut below.
				String[] split = bindAccountInfoCache.split(",");
				if (split.length == 4) {
					String flag = split[0];
					if (!"success".equals(flag)) {
						long timestamp_cache = Long.parseLong(split[1]);
						// A fail or dirty record younger than three hours (10,800,000 ms) blocks a
						// retry. With a cached time of 0 and a timestamp of 3,600,000, the gap is
						// one hour, so 79700001 is returned without a request.
						if (timestamp - timestamp_cache < 60 * 60 * 1000 * 3) {  //3个小时内，不再发送请求
							String errorMsg = ErrorCodes.getErrorMessage(79700001);
							PushLog.debug(tag, "bindAccountInfo() " + errorMsg);
							jsonObject.put("errorCode", 79700001);
							jsonObject.put("errorMsg", errorMsg);
							return jsonObject.toString();
						}
					}
					// Reached for success records, and for dirty records older than three hours; a
					// fail record always goes on to the network.
					if (!"fail".equals(flag)) {  //上次请求没有失败
						String account_cache = split[2];
						String deviceId_cache = split[3];
						// With deviceId -1, a cached real device id yields 79700004, while a
						// cached -1 with the same account counts as already bound.
						if (-1 == deviceId) {
							if (!deviceId_cache.equals("-1")) {  //从缓存中得到了deviceId，即该手机曾经绑定过帐号
								String errorMsg = ErrorCodes.getErrorMessage(79700004);
								PushLog.debug(tag, "bindAccountInfo() " + errorMsg);
								jsonObject.put("errorCode", 79700004);
								jsonObject.put("errorMsg", errorMsg);
								return jsonObject.toString();
							} else {  //缓存没有deviceId
								if (account_cache.equals(account)) {  //上次请求过，或者请求成功过。
									String errorMsg = ErrorCodes.getErrorMessage(0);
									PushLog.debug(tag, "bindAccountInfo() " + errorMsg);
									jsonObject.put("errorCode", 0);
									jsonObject.put("errorMsg", errorMsg);
									return jsonObject.toString();
								}
							}
						} else {  //deviceId不为-1
							// Both the device id and the account must match the cache to skip the
							// request; any difference sends a new bind.
							if (deviceId_cache.equals(String.valueOf(deviceId)) &&  //两次deviceId相同
									account_cache.equals(account)) {  //两次帐号相同
								String errorMsg = ErrorCodes.getErrorMessage(0);
								PushLog.debug(tag, "bindAccountInfo() " + errorMsg);
								jsonObject.put("errorCode", 0);
								jsonObject.put("errorMsg", errorMsg);
								return jsonObject.toString();
							}
						}
					}
				}
			}
			
			PushLog.debug(tag, "bindAccountInfo() 开始网络请求");
			String result = NetAccessor.bindAccountInfo2(context, appId, account, deviceId, cacheKey, timestamp, token);
			jsonObject = new JSONObject(result);
			if (!TextUtils.isEmpty(result)) {
				int errorCode = jsonObject.optInt("errorCode");
				boolean isSuccess = false;
				if (errorCode == 0) {
					isSuccess = true;
				}
				PushLog.debug(tag, "bindAccountInfo() 绑定" + (isSuccess ? "成功" : "失败") + ": " + jsonObject.toString());
				//根据网络请求结果，更新缓存
				if (null != bindAccountInfoCache) {
					String[] split = bindAccountInfoCache.split(",");
					if (split.length == 4) {
						String flag = split[0];  //success|fail|dirty
						// Error code 15013 is recorded as success just like 0, and every field is
						// replaced with this request's values.
						if (isSuccess || errorCode == 15013) {
							PushLog.debug(tag, "bindAccountInfo() 请求成功，更新各项缓存");
							BindAccountInfoCache.saveBindAccountInfo(context, cacheKey, account, String.valueOf(timestamp), "success", String.valueOf(deviceId));
						} else {
							PushLog.debug(tag, "bindAccountInfo() 请求失败");
							// A failure after a success keeps the old account and device id but
							// marks the record dirty, so the three-hour retry block counts from
							// this request.
							if ("success".equals(flag)) {
								PushLog.debug(tag, "bindAccountInfo() 前一次请求成功过，此次失败，将flag置为dirty，更新timestamp，其他项不变");
								flag = "dirty";  //将flag置为dirty
							} else {
								PushLog.debug(tag, "bindAccountInfo() 连续请求失败，更新timestamp，其他项不变");
							}
							split[0] = flag;
							split[1] = String.valueOf(timestamp);  //只更新timestamp
							BindAccountInfoCache.saveBindAccountInfo(context, cacheKey, split[2], split[1], split[0], split[3]);
						}
					} else {
						PushLog.debug(tag, "bindAccountInfo() 缓存格式错误，直接替换");
						// For a malformed record, only errorCode 0 is stored as success.
						BindAccountInfoCache.saveBindAccountInfo(context, cacheKey, account, String.valueOf(timestamp), (isSuccess ? "success" : "fail"), String.valueOf(deviceId));
					}
				} else {
					PushLog.debug(tag, "bindAccountInfo() 不存在缓存，直接保存");
					BindAccountInfoCache.saveBindAccountInfo(context, cacheKey, account, String.valueOf(timestamp), ((isSuccess || errorCode == 15013) ? "success" : "fail"), String.valueOf(deviceId));
				}
			}
			return jsonObject.toString();
		} catch (Exception e) {
			PushLog.debug(tag, "bindAccountInfo() 处理异常" + e);
			e.printStackTrace();
		}
		return null;
    }


    //检查是否有普通的appInfo
    private boolean isPushReady(Context context) {
        // Without a context, or without a nonzero app id and a non-null app secret, the public
        // methods return error 51200001 before reading any cache.
        if (context == null) {
            return false;
        }
        return DeviceInfo.getAppId(context) != 0 && DeviceInfo.getAppSecret(context) != null;
    }

}

/*
 * Unbinds an account from push on a background thread and reports a JSON string of errorCode and
 * errorMsg to an optional callback. unbindAccount reads the account's cached bind record. It calls
 * the server only when that record is well formed and not marked fail; otherwise it reports
 * success without a request. A server answer of 0 or 15014 removes the cached record, and
 * getBindCache and clearBindCache build the same key.
 */
package com.cn21.push.task;

import android.content.Context;
import android.os.AsyncTask;

import com.cn21.push.net.NetAccessor;
import com.cn21.push.util.DeviceInfo;
import com.cn21.push.util.ErrorCodes;
import com.cn21.push.util.PushLog;
import com.cn21.push.util.cache.CacheManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：<br>
 * 功能：解绑订阅关系
 */
public class UnbindAccountTask extends AsyncTask<Void, Integer, String> {
	
	private long appId;
	private String account;
	private long deviceId;
	private String cacheKey;
	
	private Context context;
	private ResultListener callback;

    private final String tag = BindAccountTask.class.getName();

	public UnbindAccountTask(Context context, long appId, String account, long deviceId, String cacheKey, ResultListener callback) {
		this.context = context;
		this.appId = appId;
		this.account = account;
		this.deviceId = deviceId;
		this.cacheKey = cacheKey;
		this.callback = callback;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		return unbindAccount(context, appId, account, deviceId, cacheKey);
	}

	@Override
	protected void onPostExecute(String s) {
		super.onPostExecute(s);
		if (callback != null) {
			callback.onResult(s);
		}
	}
	
	public String unbindAccount(Context context, long appId, String account, long deviceId, String cacheKey) {
		if (!isPushReady(context)) {
    		String errorMsg = ErrorCodes.getErrorMessage(51200001);
    		PushLog.error(tag, "subscribePub() " + errorMsg);
    		return "{\"errorCode\":\"51200001\",\"errorMsg\":\"" + errorMsg + "\"}";
    	}
		// Declared outside the try so that the JSON error log can show the raw reply.
		String result = null;
		try {
			//缓存标记不是fail时才访问网络解绑
			String bindAccountInfoCache = getBindCache(context, account);  //可返回null
			boolean useCert = false;
			if (bindAccountInfoCache != null) {
				String[] split = bindAccountInfoCache.split(",");
				// Only a four-field record whose first field is not fail counts as bound; a
				// missing or malformed record skips the server.
				if (split.length == 4) {
					if (!"fail".equals(split[0])) {
						useCert = true;
					}
				}
			}
			if (useCert) {  //绑定过
				result = NetAccessor.unbindAccountInfo2(context, appId, null, -1, account, deviceId, cacheKey);
				PushLog.debug(tag, "unbindAccountInfo() result: " + result);
				// A null reply becomes an empty string, which fails to parse and lands in the
				// catch, so the method returns errorCode -1.
				JSONObject jsonObject = new JSONObject(result != null ? result : "");
				int errorCode = jsonObject.optInt("errorCode");
				// 15014 is treated like 0 here, and both clear the cached record.
				if (errorCode == 0 || errorCode == 15014) {
					clearBindCache(context, account);
				}
				result = jsonObject.toString();
			} else {  //没绑过，或者绑定失败
				result = "{\"errorCode\":0,\"errorMsg\":\"取消订阅成功。尚未绑定，不需要解绑。\"}";
			}
		} catch (JSONException e) {
			PushLog.error(tag, "unbindAccountInfo() 处理json时发生错误，源字符串: " + result);
			PushLog.logException(tag, "unbindAccountInfo", e);
			result = "{\"errorCode\":\"-1\",\"errorMsg\":\"解析json错误\"}";
		}
		return result;
	}
	
	public String getBindCache(Context context, String account) {
		// The key is built from the account, not from cacheKey, so the record is read under
		// bindAccountInfoKey: followed by the account; an absent entry gives null.
		String accountKey = "bindAccountInfoKey:" + account;
		String bindCache = CacheManager.getInstance().getString(context, accountKey, null);
		PushLog.debug(tag, "getBindAccountInfoCache() key: " + accountKey + ", value: " + bindCache);
		return bindCache;
	}
	
	public void clearBindCache(Context context, String account) {
		String accountKey = "bindAccountInfoKey:" + account;
		CacheManager.getInstance().remove(context, accountKey);  //清除本帐号的绑定缓存
		PushLog.debug(tag, "clearBindAccountInfoCache() key: " + accountKey);
	}


    //检查是否有普通的appInfo
    private boolean isPushReady(Context context) {
        if (context == null) {
            return false;
        }
        return DeviceInfo.getAppId(context) != 0 && DeviceInfo.getAppSecret(context) != null;
    }
}

/*
 * Prepares request parameters for the API layer. It turns a map into a URL-encoded query string
 * and encrypts it with TeaStringCipher, computes a hex HMAC-SHA1 of content under a key, and fills
 * a map with device, app, account, network and location values. BaseApi calls encryptParams and
 * then signs its output with hmacSha1Hex.
 */
package com.cn21.flow800.net;

import android.content.Context;
import android.text.TextUtils;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.crypto.Sha1Hasher;
import com.cn21.flow800.crypto.TeaStringCipher;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.ChannelUtils;
import com.cn21.flow800.util.DeviceUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.config.AppInfo;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class RequestParamUtils {
	/**
	 * 使用TEA加密请求参数
	 */
	public static String encryptParams(Map<String,String> params,String key){
		// A null map returns null and nothing is encrypted.
		if (null == params)
			return null;

		StringBuilder query = new StringBuilder();
		Set<Entry<String, String>> set = params.entrySet();
		Iterator<Entry<String, String>> i = set.iterator();
		String name;
		String val;
		while (i.hasNext()) {
			Entry<String, String> m = i.next();
			name = m.getKey();
			val = m.getValue();
			// Null or empty values are sent as "name=" with nothing after the equals sign.
			if (TextUtils.isEmpty(val)) {
				query.append(name + "=&");
			} else {
				try {
					// Only values are URL-encoded, with the platform default charset; names go in
					// as they are. Example: "a b&c" becomes "a+b%26c". If encoding throws, the raw
					// value is kept.
					val = URLEncoder.encode(val);
				} catch (Exception e) {
					Logger.logException(e);
				}
				query.append(name + "=" + val + "&");
			}
		}
		// Drops the trailing '&'. Example: {a=1, b=} gives "a=1&b=". There must be at least one
		// entry; BaseApi adds its common values first, so its calls always have some.
		query.deleteCharAt(query.length() - 1);
		// Empties the caller's map once the query is built, so the caller can't read those entries
		// afterwards.
		params.clear();
		String encryptedParams = null;
		try{
			// Any encryption failure is logged and null is returned.
			encryptedParams = TeaStringCipher.encrypt(query.toString(), key);
		} catch (Exception e){
			Logger.logException(e);
		}
		return encryptedParams;
		
	}
	
	/**
	 * 对请求内容计算签名
	 */
	public static String hmacSha1Hex(String content,String key){
		// Hashes content with HMAC-SHA1 under key and renders the digest as hex, both through
		// Sha1Hasher.
		return Sha1Hasher.toHex(Sha1Hasher.hmacSha1(content, key));
	}
	
	/**
	 * Adds the shared values to params in place and returns the same map. params must not be null.
	 */
	public static Map<String, String> addCommonParams(Map<String, String> params) {
		Context context = FLApplication.getInstance();
		String access_token = UserPrefs.getAccessToken(context);
		int version_no = AppUtils.getAppVersionCode(context);
		String version_name = AppUtils.getAppVersionName(context);
		String channel_name = ChannelUtils.getChannel(context);
		String openid = UserPrefs.getPushSubscribeOpenid(context);
		// 公共请求参数
		params.put("imei", DeviceUtils.getImei(context));
		params.put("", "1");
		params.put("app_id", "1");
		// Device clock plus AppInfo.byteCount, which the ActivityApi constructor loads from
		// UserPrefs.getTimeDifference.
		params.put("timestamp", Long.toString(System.currentTimeMillis() + AppInfo.byteCount));
		params.put("access_token", access_token);
		params.put("user_serial_no", DeviceUtils.getDeviceId(context));
		params.put("version_no", Integer.toString(version_no));
		params.put("version_name", version_name);
		params.put("channel_name", channel_name);
		params.put("device_token", openid);
		
		
		params.put("imsi", AppUtils.getSubscriberId(context));
		params.put("phone_version", AppUtils.getModel());
		params.put("phone_brand", AppUtils.getBrand());
		params.put("", AppUtils.getMnc(context));
		params.put("net_type", NetworkUtils.getNetworkType(FLApplication.getInstance()));
		params.put("os_version_no", AppUtils.getSdkVersion());
		
		
		// Stored coordinates are sent as Double.toString text.
		params.put("longitude", Double.toString(UserPrefs.getUserLocationLongitude(context)));
		params.put("latitude", Double.toString(UserPrefs.getUserLocationLatitude(context)));
		
		return params;
	}
}

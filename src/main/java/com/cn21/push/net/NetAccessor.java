/*
 * Wraps the push SDK's signed HTTP calls to its server and caches some of their answers in
 * preferences. Each request builds a parameter map, turns it into a signed payload with
 * SignUtil.signParams, URL-encodes it as "p", adds an MD5 "sign" of the same payload, and posts it
 * next to a plain appId through HttpRequester. Registration and server lookup feed an encrypted
 * register-info record (response JSON, save time, app secret) in the multi-process preference
 * file, which getMqttInfo2 also expires early on failure. fetchAppAppRegister chains
 * getDeviceIdFromNetwork2, which may call register2, and then getMqttInfo2 before handing the
 * result to PushConfig and MqttClientManager.
 */
package com.cn21.push.net;

import android.content.Context;
import android.text.TextUtils;

import com.cn21.push.model.ConnectResponse;
import com.cn21.push.mqtt.MqttClientManager;
import com.cn21.push.mqtt.PushConfig;
import com.cn21.push.util.CryptoUtil;
import com.cn21.push.util.DeviceInfo;
import com.cn21.push.util.PushLog;
import com.cn21.push.util.PushPreferences;
import com.cn21.push.util.SignUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class NetAccessor {
	private final static String logTag = NetAccessor.class.getSimpleName();
	
	/**
	 * Builds a "key=value&" line for the debug log, leaving out the appSecret and deviceId
	 * entries; the order follows HashMap iteration and a trailing '&' is left in place.
	 */
	private static void logParams(Map<String, String> params){
		StringBuilder builder = new StringBuilder();
		Set<String> set = params.keySet();
		for(String key : set) {
			if(!"appSecret".equals(key) && !"deviceId".equals(key)){
				builder.append(key + "=" + params.get(key));
				builder.append("&");
			}
		}
		PushLog.debug(logTag, builder.toString());
	}
	
	
	
	/**
	 * 获取sdk和应用的优先级列表
	 * @param context
	 * @return "version|package"，失败时为null
	 */
	public static String getSdkAndAppPriorityList(Context context){
		//先从本地获取
		String localResult=null;
		try{
			PushPreferences pp = new PushPreferences(context);
			
			// The cache is stored as "savedTimeMillis|version|package" by
			// getSdkAndAppPriorityListFromServer; an empty value means nothing has been fetched
			// yet.
			String saved=pp.getString("SDK_AND_APP_PRIORITY_LIST", "");
			PushLog.info(logTag, "NetAccessor getSDKAndAppPriorityList():"+saved);
			if(TextUtils.isEmpty(saved)){
				//如果本地保存为空，则去网上找
				PushLog.info(logTag, "getSDKAndAppPriorityList()-->本地为空");
				// On a server failure this returns "" rather than null, so callers see "" for a
				// failed fetch and null only for an exception or an unusable fresh cache.
				localResult=getSdkAndAppPriorityListFromServer(pp,context);
			}
			else{//本地不为空
				PushLog.info(logTag, "getSDKAndAppPriorityList()-->本地不为空" + saved);
				String[] ll=saved.split("\\|");
				// A non-numeric first segment throws NumberFormatException here, which the catch
				// below turns into a null result.
				long lastTime=Long.valueOf(ll[0]);
				//本地保存超过了24小时，就从网上取
				if(System.currentTimeMillis()-lastTime<86400000L){
					PushLog.info(logTag, "getSDKAndAppPriorityList()-->时间没过期：从本地拿");
					// A fresh cache is used only when it splits into exactly three parts;
					// otherwise the result stays null and no refetch happens until the entry is 24
					// hours old. For example, "T|3|a,b" gives "3|a,b".
					if(saved.split("\\|").length==3){
						localResult=saved.split("\\|")[1]+"|"+saved.split("\\|")[2];
					}
				}
				else{
					PushLog.info(logTag, "getSDKAndAppPriorityList()-->时间过期,从网上拿");
					localResult=getSdkAndAppPriorityListFromServer(pp,context);
				}
			}
		}catch(Exception e ){
			PushLog.info(logTag, "getSDKAndAppPriorityList()-->e:"+e.toString());
			PushLog.logException(logTag, "parseRegisterJson", e);
		}
		return localResult;
	}
	
	private  static String getSdkAndAppPriorityListFromServer(PushPreferences pp,Context ctx){
		String localResult="";
		try{

			Map<String, String> p = new HashMap<String, String>();
			// Every priority request sends the fixed value "7" as the version parameter.
			p.put("version", "7");
			p.put("deviceId", DeviceInfo.getDeviceId3(ctx));
			logParams(p);
			PushLog.info(logTag, "NetAccessor ClientUtil.getAppSecret(ctx) empty:"+TextUtils.isEmpty(DeviceInfo.getAppSecret(ctx)));
			PushLog.info(logTag, "NetAccessorClientUtil.getAppId(ctx):"+DeviceInfo.getAppId(ctx));
		
			// The outer map carries appId in clear, the signed payload as "p" and its MD5
			// signature as "sign". Every request below follows this same envelope.
			Map<String, String> m = new HashMap<String, String>();
			m.put("appId", DeviceInfo.getAppId(ctx) + "");
			String sign = SignUtil.signParams(p, DeviceInfo.getAppSecret(ctx));
			m.put("p", URLEncoder.encode(sign, "UTF-8"));
			m.put("sign", SignUtil.md5Sign(sign, DeviceInfo.getAppSecret(ctx)));
			logParams(m);
			String url = HttpRequester.getBaseUrl() + "getPriority.do";
			String result = HttpRequester.request(url, m);
			   
			PushLog.info(logTag, "NetAccessor getSDKAndAppPriorityListFromServer()-->result:"+result);
			// An empty or null response leaves the result as "" and writes nothing to the cache.
			if (!TextUtils.isEmpty(result)){
				JSONObject json = new JSONObject(result);
				String json1 = json.optString("result");
				String json2= json.optString("package");
				String json3 = json.optString("msg");
				String json4 = json.optString("version");
				PushLog.info(logTag, "NetAccessor getSDKAndAppPriorityListFromServer():"+json1+json2+json3+json4);
			
				// Only a "result" of "10000" counts as success; any other code returns "" and
				// leaves the old cache in place.
				if(json1.equals("10000")){//成功
					// '|' is stripped from both fields so the returned string splits into exactly
					// two parts. The cached copy below keeps the raw values, so a '|' inside
					// either field makes the cache split into more than three parts and later
					// reads return null.
					localResult=json4.replaceAll("\\|", "")+"|"+json2.replaceAll("\\|", "");
					
					StringBuilder builder = new StringBuilder();
					builder.append(System.currentTimeMillis() + "|");
					builder.append(json4+"|");
					builder.append(json2);
					pp.putString("SDK_AND_APP_PRIORITY_LIST", builder.toString() );
				}
			}
			
		}catch(Exception e ){
			PushLog.info(logTag, "NetAccessor getSDKAndAppPriorityListFromServer()localResult-->e1:"+e.toString());
			PushLog.logException(logTag, "getSDKAndAppPriorityListFromServer", e);
		}
		PushLog.info(logTag, "NetAccessor getSDKAndAppPriorityListFromServer()localResult-->"+localResult);
		return localResult;
	}
	
	/**
	 * 注册：获取IMSI相关的deviceId
	 * @param context
	 * @return {@link ConnectResponse}
	 */
	public synchronized static ConnectResponse register2(Context ctx, long appId, String appSecret) {
		ConnectResponse response = null;
		PushLog.info(logTag, "NetAccessor register(), appId: " + appId);
		String result = null;
		try {
			Map<String, String> p = new HashMap<String, String>();
			p.put("appId", appId + "");
			// The IMSI is kept in a local so the returned deviceId can be saved under the same
			// IMSI that was sent.
			String imsi = DeviceInfo.getImsi(ctx);
			p.put("imsi", imsi);
			p.put("imei", DeviceInfo.getImei(ctx));
			// 设备型号
			p.put("model", DeviceInfo.getDeviceModel());
			// 设备唯一硬件号
			p.put("sn", DeviceInfo.getDeviceUuid(ctx));
			// Android系统版本
			p.put("os", DeviceInfo.getOsVersion());
			// app version
			p.put("appVersion", DeviceInfo.getVersionName(ctx));	
			// 获取接入的网络类型
			p.put("net", DeviceInfo.getNetworkType(ctx));
			p.put("timestamp", System.currentTimeMillis() + "");
			logParams(p);
			
			Map<String, String> m = new HashMap<String, String>();
			m.put("appId", appId + "");
			String sign = SignUtil.signParams(p, appSecret);
			m.put("p", URLEncoder.encode(sign, "UTF-8"));
			m.put("sign", SignUtil.md5Sign(sign, appSecret));
			String url = HttpRequester.getBaseUrl() + "register.do";
			result = HttpRequester.request(url, m);

			if (!TextUtils.isEmpty(result)) {// 成功
				response = ResultParser.parseConnectResponse(result);
				if (response != null) {
					// Only errorCode 0 stores anything. A parsed response with another code is
					// still returned, so callers must check errorCode themselves.
					if (response.errorCode == 0) {
						if (!TextUtils.isEmpty(response.deviceId)) {
							DeviceInfo.saveDeviceId2(ctx, imsi, response.deviceId);
						}
										
						// The raw response text, not the parsed object, is what gets encrypted and
						// stored as register info.
						saveRegisterInfo(ctx, result, appSecret);
					}
				}
			}
		} catch (Exception e) {
			PushLog.logException(logTag, "register", e);
		}

		// Null when the server returned nothing, the response could not be parsed, or an exception
		// was thrown.
		return response;
	}
	
	/**
	 * 获取mqtt服务端信息
	 * @param context
	 * @param appId 应用id
	 * @param deviceId 设备id
	 * @param pubIds 订阅的公众号id
	 * @return {@link ConnectResponse}
	 */
	public static ConnectResponse getMqttInfo2(Context ctx, long appId, String deviceId, String appSecret, Set<String> pubIds) {
		String pubIdStr = "";
		// Joins the ids with commas and drops the last one, so {"12","34"} becomes "12,34" in Set
		// iteration order; a null or empty set sends "".
		if (pubIds != null && pubIds.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (String pubId : pubIds) {
				builder.append(pubId);
				builder.append(",");
			}
			
			pubIdStr = builder.toString();
			pubIdStr = pubIdStr.substring(0, pubIdStr.length() - 1);
		}
		PushLog.info(logTag, "NetAccessor getMqttInfo(), appId : " + appId + ",  pubIdStr : " + pubIdStr);
		String result = null;
		ConnectResponse response = null;
		try {
			// 1、携带备选列表，向Server注册，获取mqtt服务器地址
			Map<String, String> p = new HashMap<String, String>();
			// sdk版本：用于升级时识别用户的SDK版本
			p.put("sdkVersion", String.valueOf(DeviceInfo.getSdkVersion(ctx)));
			p.put("appId", appId + "");
			p.put("pubId", pubIdStr);
			p.put("deviceId", deviceId);
			// 获取接入的网络类型
			p.put("net", DeviceInfo.getNetworkType(ctx));
			logParams(p);
			
			Map<String, String> m = new HashMap<String, String>();
			m.put("appId", appId + "");
			String sign = SignUtil.signParams(p, appSecret);
			m.put("p", URLEncoder.encode(sign, "UTF-8"));
			m.put("sign", SignUtil.md5Sign(sign, appSecret));
			
			String url = HttpRequester.getBaseUrl() + "getServer.do";
			result = HttpRequester.request(url, m);

			if (!TextUtils.isEmpty(result)) {// 成功
				response = ResultParser.parseConnectResponse(result);
				// A successful answer refreshes the stored register info. A parsed failure or an
				// unparsable answer moves the saved time back instead, so the record expires
				// sooner.
				if (response != null && response.errorCode == 0) {
					saveRegisterInfo(ctx, result, appSecret);
				}
				// 失败：让注册信息提前过期
				else {
					expireRegisterInfo(ctx);
				}
			}
			else {
				response = null;
			}
			
		} catch (Exception e) {
			PushLog.logException(logTag, "getMqttInfo", e);
		}

		return response;
	}
	
	
	/**
	 * 订阅公众号
	 * @param context
	 * @param appId 应用id
	 * @param deviceId 设备id
	 * @param pubId 订阅的公众号id
	 * @param tags 用于订阅的标签列表
	 * @return json string
	 */
	public static String subscribePub2(Context ctx, long appId, String deviceId, long pubId, List<String> tags, String appSecret) {
		PushLog.info(logTag, "NetAccessor subscribePub(), appId : " + appId + " , pubId : " + pubId);
		String result = "";
		
		String tagStr = "";
		// Same comma join as the pubId list, but in List order: ["a","b"] becomes "a,b".
		if (tags != null && tags.size() > 0) {
			tagStr = "";
			for (String tag : tags) {
				tagStr += tag +",";
			}
			tagStr = tagStr.substring(0, tagStr.length() - 1);
		}
		
		try {
			// 1、订阅
			Map<String, String> p = new HashMap<String, String>();
			p.put("sdkVersion", String.valueOf(DeviceInfo.getSdkVersion(ctx)));
			p.put("appId", appId + "");
			p.put("deviceId", deviceId);
			// pubId为必须
			p.put("pubId", pubId + "");
			
			// The tags entry is left out entirely when there are no tags, unlike unSubscribePub2,
			// which always sends it.
			if (tagStr.length() > 0) {
				p.put("tags", tagStr);
			}			
			p.put("timestamp", System.currentTimeMillis() + "");
			logParams(p);
			
			Map<String, String> m = new HashMap<String, String>();
			m.put("appId", appId + "");
			String sign = SignUtil.signParams(p, appSecret);
			m.put("p", URLEncoder.encode(sign, "UTF-8"));
			m.put("sign", SignUtil.md5Sign(sign, appSecret));

			String url = HttpRequester.getBaseUrl() + "subscribe.do";
			result = HttpRequester.request(url, m);

			
		} catch (Exception e) {
			PushLog.logException(logTag, "subscribePub", e);
			// Failures return "" here, whereas unSubscribePub2 returns null.
			result = "";
		}
		return result;
	}
	
	/**
	 * 解除订阅公众号
	 * @param context
	 * @param appId 应用id
	 * @param deviceId 设备id
	 * @param pubId 公众号id
	 * @param tags 用于订阅的标签列表
	 * @return json string
	 */
	public static String unSubscribePub2(Context ctx, long appId, String deviceId, long pubId, int event, List<String> tags, String appSecret) {
		PushLog.info(logTag, "NetAccessor unSubscribePub()  , appId : " + appId + " , pubId : " + pubId);
		String result = null;
		
		String tagStr = "";
		if (tags != null && tags.size() > 0) {
			tagStr = "";
			for (String tag : tags) {
				tagStr += tag +",";
			}
			tagStr = tagStr.substring(0, tagStr.length() - 1);
		}
		
		try {
			Map<String, String> p = new HashMap<String, String>();
			p.put("appId", appId + "");
			p.put("deviceId", deviceId);
			
			// pubId为必须
			p.put("pubId", pubId + "");
			
			p.put("event", event + "");
			// Sent even when empty, as "", and this request carries no sdkVersion.
			p.put("tags", tagStr);
			p.put("timestamp", System.currentTimeMillis() + "");
			logParams(p);
			
			Map<String, String> m = new HashMap<String, String>();
			m.put("appId", appId + "");
			String sign = SignUtil.signParams(p, appSecret);
			m.put("p", URLEncoder.encode(sign, "UTF-8"));
			m.put("sign", SignUtil.md5Sign(sign, appSecret));

			String url = HttpRequester.getBaseUrl() + "unSubscribe.do";
			result = HttpRequester.request(url, m);

		} catch (Exception e) {
			PushLog.logException(logTag, "unSubscribePub", e);
			result = null;
		}
		return result;
	}
	
	/**
	 * 绑定用户信息
	 * @param context
	 * @param mobile 手机号
	 * @param userId 用户id
	 * @param openId open id
	 * @param timestamp 时间戳(毫秒级)
	 * @param appSecret app secret
	 * @return json string
	 */
	public static String bindAccountInfo2(Context context, long appId, String mobile, long userId, String openId, long timestamp, String appSecret) {
		PushLog.debug(logTag, "NetAccessor bindAccountInfo(), appId: " + appId + ", mobile: " + mobile + ", userId: " + userId + ", openId: " + openId + ", timestamp: " + timestamp);
		
		// 检查传入参数
		boolean checkParams = (context != null && mobile != null && openId != null && appSecret != null);
		// mobile is required here, while unbindAccountInfo2 accepts a null mobile. userId, a
		// primitive, is checked against -1 below instead.
		if (!checkParams) {
			PushLog.debug(logTag, "NetAccessor bindAccountInfo() illegal params !!");
			return null;
		}
		
		Map<String, String> params = new HashMap<String, String>();
		
		// 手机号
		params.put("mobile", mobile);
		
		// 个人云id
		if (userId != -1) {
			params.put("userId", userId + "");
		}
		
		// open id
		params.put("openId", openId);
		
		// 时间戳
		params.put("timestamp", timestamp + "");
		
		// app id
		params.put("appId", appId + "");
		
		// sign
		String p = SignUtil.signParams(params, appSecret);
		String sign = SignUtil.md5Sign(p, appSecret);
		
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("appId", appId + "");
		String responseString = null;
		try {
			requestParams.put("p", URLEncoder.encode(p, "UTF-8"));
			requestParams.put("sign", sign);

			PushLog.debug(logTag, "NetAccessor bindAccountInfo(), appId: " + appId + ", mobile: " + mobile + ", userId: " + userId + ", openId: " + openId + ", timestamp: " + timestamp
					+ ", sign:" + sign + ", p:" + URLEncoder.encode(p, "UTF-8"));
			String url = HttpRequester.getBaseUrl() + "bind/accountInfo.do";
			// Null when the encoding step fails. Otherwise this is whatever HttpRequester
			// returned.
			responseString = HttpRequester.request(url, requestParams);
		} catch (UnsupportedEncodingException e) {
			PushLog.logException(logTag, "bindAccountInfo", e);
		}
		
		return responseString;
	}
	
	/**
	 * 解绑定用户信息
	 * @param context
	 * @param mobile 手机号
	 * @param userId 用户id
	 * @param openId open id
	 * @param timestamp 时间戳(毫秒级)
	 * @param appSecret app secret
	 * @return json string
	 */
	public static String unbindAccountInfo2(Context context, long appId, String mobile, long userId, String openId, long timestamp, String appSecret) {
		PushLog.debug(logTag, "NetAccessor unbindAccountInfo(), appId: " + appId + ", mobile: " + mobile + ", userId: " + userId + ", openId: " + openId + ", timestamp: " + timestamp);
		boolean checkParams = (context != null && openId != null && appSecret != null);
		if (!checkParams) {
			PushLog.debug(logTag, "NetAccessor unbindAccountInfo() illegal params !!");
			return null;
		}
		
		Map<String, String> params = new HashMap<String, String>();
		// 手机号
		if (mobile != null) {
			params.put("mobile", mobile);
		}
		
		// 个人云id
		if (userId != -1) {
			params.put("userId", userId + "");
		}
		
		// open id
		params.put("openId", openId);
		
		// 时间戳
		params.put("timestamp", timestamp + "");
		
		// app id
		params.put("appId", appId + "");
		
		// sign
		String p = SignUtil.signParams(params, appSecret);
		String sign = SignUtil.md5Sign(p, appSecret);
		
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("appId", appId + "");
		String responseString = null;
		try {
			requestParams.put("p", URLEncoder.encode(p, "UTF-8"));
			requestParams.put("sign", sign);

			String url = HttpRequester.getBaseUrl() + "unbind/accountInfo.do";
			responseString = HttpRequester.request(url, requestParams);
		} catch (UnsupportedEncodingException e) {
			PushLog.logException(logTag, "unbindAccountInfo", e);
		}
		
		return responseString;
	}

	/**
	 * 获取公众号信息
	 * @param context
	 * @param appId appId
	 * @param pubId 公众号id
	 * @param appSecret appSecret
	 */
	public static String getPubAccount2(Context ctx, long appId, long pubId, String appSecret) {
		PushLog.info(logTag, "NetAccessor getPubAccount(), appId: " + appId + ", pubId: " + pubId);
		String jsonString = null;
		try {
			Map<String, String> p = new HashMap<String, String>();
			p.put("appId", appId + "");
			// pubId为必须
			p.put("pubId", pubId + "");
			// The current time is signed into the payload, so each call produces a different "p"
			// and "sign".
			p.put("timestamp", System.currentTimeMillis() + "");
			logParams(p);
			
			Map<String, String> m = new HashMap<String, String>();
			m.put("appId", appId + "");
			String sign = SignUtil.signParams(p, appSecret);
			m.put("p", URLEncoder.encode(sign, "UTF-8"));
			m.put("sign", SignUtil.md5Sign(sign, appSecret));

			String url = HttpRequester.getBaseUrl() + "getPubAccount.do";
			jsonString = HttpRequester.request(url, m);
			
			PushLog.info(logTag, "NetAccessor getPubAccount(), jsonString: " + jsonString);
			
		} catch (Exception e) {
			PushLog.logException(logTag, "getPubAccount", e);
		}
		return jsonString;
	}
	
	/**
	 * Reports a message as read for this device. It returns the raw server response, or null if
	 * building or sending the request throws.
	 */
	public static String markReadMsg2(Context ctx,long appId,String msgId,String deviceId,String appSecret){
		PushLog.info(logTag, "NetAccessor markReadMsg()  , appId: " + appId + " , msgId : " + msgId);
		String result = null;
		
		try {
		
			Map<String, String> p = new HashMap<String, String>();
			p.put("appId", appId + "");
			p.put("deviceId", deviceId);
			p.put("msgId", msgId);
			p.put("timestamp", System.currentTimeMillis() + "");
			logParams(p);
			
			Map<String, String> m = new HashMap<String, String>();
			m.put("appId", appId + "");
			String sign = SignUtil.signParams(p, appSecret);
			m.put("p", URLEncoder.encode(sign, "UTF-8"));
			m.put("sign", SignUtil.md5Sign(sign, appSecret));
			String url = HttpRequester.getBaseUrl() + "markReadMsg.do";
			result = HttpRequester.request(url, m);

		} catch (Exception e) {
			PushLog.logException(logTag, "markReadMsg", e);
		}
		return result;
	}
	
	private static void expireRegisterInfo(Context context) {
		// Uses the same named multi-process preference file as saveRegisterInfo and the two
		// getters, so all four touch one record.
		PushPreferences pp = new PushPreferences(context, "cn21_push_prefernce_multi_process");
		// 把注册时间往前调，使注册信息提前过期
		pp.putLong("KEY_REGISTER_INFO_TIME", System.currentTimeMillis() - 7200000L + 1800000L);
	}
	
	public static void saveRegisterInfo(Context context, String mqttInfoString, String appSecret) {
		try {
			PushPreferences pp = new PushPreferences(context, "cn21_push_prefernce_multi_process");
			
			String mqttInfoJson = "";
			// With an empty input the three values stay "", 0 and "", so calling this with an
			// empty string clears the stored record.
			long time = 0;
			String pwd = "";
			if (!TextUtils.isEmpty(mqttInfoString)) {
				// Each value is encrypted with its own fixed key name, and getRegisterInfo and
				// getAppSecretOfRegisterInfo decrypt with the same names.
				mqttInfoJson = CryptoUtil.encrypt(mqttInfoString, "DECRYPT_KEY_REGISTER_INFO_JSON");
				time = System.currentTimeMillis();
				pwd = CryptoUtil.encrypt(appSecret, "DECRYPT_KEY_REGISTER_PWD");
			}
			
			// The three puts are separate calls, so an exception part way leaves a record where
			// some fields are updated and others are not.
			pp.putString("KEY_MQTT_INFO_JSON", mqttInfoJson);
			pp.putLong("KEY_REGISTER_INFO_TIME", time);
			pp.putString("KEY_REGISTER_PWD_APP_SCRECT", pwd);
		}
		catch (Exception e) {
			PushLog.logException(logTag, "saveRegisterInfo", e);
		}
	}
	
	public static String getRegisterInfo(Context context) {
		String info = null;
		try {
			PushPreferences pp = new PushPreferences(context, "cn21_push_prefernce_multi_process");
			String saved = pp.getString("KEY_MQTT_INFO_JSON", "");
			// Returns null when nothing is stored or when decryption throws.
			if (!TextUtils.isEmpty(saved)) {
				info = CryptoUtil.decrypt(saved, "DECRYPT_KEY_REGISTER_INFO_JSON");
			}
		}
		catch (Exception e) {
			PushLog.logException(logTag, "getRegisterInfo", e);
		}
		
		return info;
	}
	
	public static String getAppSecretOfRegisterInfo(Context context) {
		String secret = null;
		try {
			PushPreferences pp = new PushPreferences(context, "cn21_push_prefernce_multi_process");
			// A null default means a never-saved secret comes back as null. A record cleared by
			// saveRegisterInfo holds "", which skips decryption and is returned as "".
			secret = pp.getString("KEY_REGISTER_PWD_APP_SCRECT", null);
			if (!TextUtils.isEmpty(secret)) {
				secret = CryptoUtil.decrypt(secret, "DECRYPT_KEY_REGISTER_PWD");
			}
		}
		catch (Exception e) {
			PushLog.logException(logTag, "getAppSecretOfRegisterInfo", e);
		}
		
		return secret;
	}
	
	/**
	 * 获取deviceId
	 * 1、如果本地已经存在，则拿本地的
	 * 2、如果本地没有，则向服务器注册获取
	 * @return deviceId
	 */
	public synchronized static String getDeviceIdFromNetwork2(Context context, long appId, String appSecret) {
		// A locally known deviceId is returned at once with no network call.
		String deviceId = DeviceInfo.getDeviceId3(context);
		PushLog.info(logTag, "NetAccessor getDeviceIdFromNetwork(), appId: " + appId);
		if (TextUtils.isEmpty(deviceId)) {
			ConnectResponse response = register2(context, appId, appSecret);
			
			// If registration fails or returns no deviceId, the original empty local value is
			// returned, and fetchAppAppRegister then skips the server lookup.
			if (response != null) {
				if (response.errorCode == 0) {
					if (!TextUtils.isEmpty(response.deviceId)){
						deviceId = response.deviceId;
					}
				}
			}
		}
		
		return deviceId;
	}

	/**
	 * Fetches what the MQTT connection needs, for the app the admin service connects for (the
	 * appId and secret connetMqtt stored in PushConfig as lastUpdateTime and openId): the deviceId
	 * (register.do when none is saved), then the broker address and account (getServer.do, with
	 * the subscribed public accounts). The answer goes to PushConfig, the broker password's key is
	 * the app secret, and message 101 asks MqttClientManager to connect. Runs off the main thread.
	 */
	@SuppressWarnings("unchecked")
	public static void fetchAppAppRegister(Context context) {
		PushConfig config = PushConfig.getInstance();
		long appId = config.getLastUpdateTime();
		String appSecret = config.getOpenId();
		ConnectResponse response = null;
		try {
			// An exception here or in getMqttInfo2 is caught below, and the response stays null.
			String deviceId = getDeviceIdFromNetwork2(context, appId, appSecret);
			if (!TextUtils.isEmpty(deviceId)) {
				// The deviceId is stored in PushConfig before the server lookup, so it is kept
				// even if that lookup fails.
				config.setDeviceId(deviceId);
				response = getMqttInfo2(context, appId, deviceId, appSecret, config.getSubscriptions());
			} else {
				PushLog.info(logTag, "fetchAppAppRegister() no deviceId");
			}
		} catch (Exception e) {
			PushLog.logException(logTag, "fetchAppAppRegister", e);
		}
		// These three steps run on every path, so a null response still overwrites the stored one
		// and the connect message is still sent.
		config.setConnectResponse(response);
		config.setEncryptKey(appSecret);
		MqttClientManager.getInstance().getHandler().sendEmptyMessage(101);
	}
}

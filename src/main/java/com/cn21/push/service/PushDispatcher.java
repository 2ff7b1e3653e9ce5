/*
 * Routes each incoming MQTT push message by its dispatch field and reports the outcome back to the
 * server. handleDispatch2 parses the JSON and picks a handler: either the SDK handles a command
 * itself, or the message goes to an app and/or message-center packages cached in the pubid_package
 * preferences. When those cached packages are missing, a server lookup is requested, and
 * DispatchAppCallback or DispatchMessageCenterCallback finishes the delivery and ack.
 * publishAckMsg2 publishes "msgId,resultCode" on /PubAck/V1 and records the ack in a JSON array
 * string under cn21_push_prefernce_ACK, which updateAckCache prunes by age.
 */
package com.cn21.push.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cn21.push.NewPushServiceManager;
import com.cn21.push.model.MsgCacheItem;
import com.cn21.push.mqtt.HandMsgUtil;
import com.cn21.push.util.MessageSender;
import com.cn21.push.util.Md5Util;
import com.cn21.push.util.PushLog;
import com.cn21.push.util.PushPreferences;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushDispatcher {
	static final String logTag = PushDispatcher.class.getSimpleName();

	
	public static void handleDispatch2(final Context context,
			final long pubId,
			final String message, final MqttAsyncClient client,
			final PushPreferences cache) {
		// 处理收到的消息
		try {
			JSONObject json = new JSONObject(message);
			// 消息ID
			String msgId = json.optLong("msgId") + "";
			// 消息分发指令
			int dispatch = json.optInt("dispatch", -999);
			// message 生命周期
			long ttl = json.optLong("ttl", 1000);
			Bundle extras = new Bundle();
			extras.putLong("TOPIC", pubId);
			extras.putString("EXTRA_DATA", message);
			// 消息分发
			if (dispatch == -1) {
				// 由 SDK 自己处理
				PushLog.debug(logTag, "handleDispatch() dispatch = -1, SDK自己处理");
				String msgType = json.optString("msgType");
				String appAction = json.optString("appAction");
				handleSdkDispatch(context, client, pubId, msgId, msgType, appAction, ttl, cache);
			} else if (dispatch == 1) {
				// 分发给 app 和 消息中心
				PushLog.debug(logTag, "handleDispatch() dispatch = 1, 分发给app和消息中心");
				handleDispatchToApp(context, client, msgId, pubId, message, extras, ttl, cache);
			} else if (dispatch == 3) {
				// 分发给消息中心
				PushLog.debug(logTag, "handleDispatch() dispatch = 3, 分发给消息中心");
				handleDispatchToMessageCenter(context, client, msgId, pubId, message, extras, ttl, cache);
			} else if (dispatch == 9) {
				// 根据特殊处理
				publishAckMsg2(client, msgId, 502, ttl, cache);
				PushLog.debug(logTag, "handleDispatch() dispatch = 9, may be used later on.");
			} else if (dispatch == 0) {
				// 丢弃消息
				publishAckMsg2(client, msgId, 502, ttl, cache);
				PushLog.debug(logTag, "handleDispatch() dispatch = 0, may be used later on.");
			} else {
				//消息分发指令解析错误
				publishAckMsg2(client, msgId, 502, ttl, cache);
			}
		} catch (Exception e) {
			// A parse or handler exception is only logged, and no ack is published for that
			// message.
			PushLog.logException(logTag, "handleDispatch", e);
			PushLog.debug(logTag, "handleDispatch() exception: " + e.getMessage() + ", msg: " + message);
		}
	}

	// SDK自己处理
	private static void handleSdkDispatch(Context context, MqttAsyncClient client,
			long pubId, String msgId, String msgType, String appAction, long ttl, PushPreferences cache) {
		
		// The 202 ack goes out before the command is examined, so it is sent whatever msgType and
		// appAction hold.
		publishAckMsg2(client, msgId, 202, ttl, cache);
		PushLog.debug(logTag, "handleDispatchNeg1() pubId: " + pubId);
		if (msgType != null && msgType.equals("COMMAND")) {
			if (appAction != null && appAction.equals("01")) {
				// 消息清除
				PushLog.debug(logTag, "handleDispatchNeg1() clear pub info");
				String path = "cn21_push_prefernce_pubid_package";
				PushPreferences cacheInfo = new PushPreferences(context, path);
				// Overwrites the center list and this pubId's package with null. If they read back
				// as null, the next dispatch goes through the server lookup.
				cacheInfo.putString("KEY_MSGCENTER_PKGNAME", null);
				cacheInfo.putString(Md5Util.md5(pubId + ""), null);
			}
		}
	}

	// 分发给app
	private synchronized static void handleDispatchToApp(final Context context,
			final MqttAsyncClient client,
			final String msgId, final long pubId, final String message,
			Bundle extras,
			final long ttl,
			final PushPreferences cache) {
		String packageName = getLocalPackageName(context, pubId);
		String[] packageNames = getMsgCenterPackageNames(context);
		
		boolean bCallback = false;
		// isEmpty is checked first, so indexOf is never called on null. A cached value equal to or
		// containing "null", or an empty or absent center list, forces the lookup even when the
		// app package is cached.
		if (TextUtils.isEmpty(packageName) || "null".equals(packageName) || packageName.indexOf("null") != -1
				|| packageNames == null || packageNames.length == 0) {
			bCallback = true;
		}
		PushLog.debug(logTag, "handleDispatch_1() targetPackageName: " + packageName + TextUtils.isEmpty(packageName) + bCallback);
		if (bCallback) {
			// handle by callback
			NewPushServiceManager.getInstance().getPubAccountInfo(context, pubId,
					new DispatchAppCallback(pubId, context, message, client, msgId, ttl, cache));
		} else {
			boolean sendApp = MessageSender.sendToApp2(context, packageName, pubId, message, true);
			boolean sendCenter = MessageSender.sendToOtherMsgCenters2(context, packageNames, pubId, packageName, message);
			// Same mapping as the callbacks: 200 for app and centers, 201 for the app only, 500
			// for the centers only, 501 for neither.
			int resultCode = 501;// fail
			if (sendApp) {
				resultCode = sendCenter ? 200 : 201;
			} else {
				resultCode = sendCenter ? 500 : 501;
			}
			publishAckMsg2(client, msgId, resultCode, ttl, cache);
		}
	}

	/**
	 * Counterpart of handleDispatchToApp for dispatch 3. The same cache check chooses between
	 * direct delivery and the server lookup, but delivery goes to the target message center
	 * instead of the app.
	 */
	private synchronized static void handleDispatchToMessageCenter(final Context context,
			final MqttAsyncClient client,
			final String msgId,
	        final long pubId,
	        final String message,
	        Bundle extras,
	        final long ttl,
	        final PushPreferences cache) {
		boolean bCallback = false;
		String packageName = getLocalPackageName(context, pubId);
		String[] packageNames = getMsgCenterPackageNames(context);
		if (TextUtils.isEmpty(packageName) || "null".equals(packageName) || packageName.indexOf("null") != -1
				|| packageNames == null || packageNames.length == 0) {
			bCallback = true;
		}
		if (bCallback) {
			// handle by callback
			NewPushServiceManager.getInstance().getPubAccountInfo(context, pubId, 
					new DispatchMessageCenterCallback(pubId, context, message, client, msgId, ttl, cache));
		} else {
			// The first flag covers the target center for packageName and the second the remaining
			// centers; together they pick 200, 201, 500 or 501.
			boolean sendCenter = MessageSender.sendToTargetMsgCenter2(context, packageNames, packageName, pubId, message);
			boolean sendCenter2 = MessageSender.sendToOtherMsgCenters2(context, packageNames, pubId, packageName, message);
			int resultCode = 501;// fail
			if (sendCenter) {
				resultCode = sendCenter2 ? 200 : 201;
			} else {
				resultCode = sendCenter2 ? 500 : 501;
			}
			publishAckMsg2(client, msgId, resultCode, ttl, cache);
		}
	}

	/*** 发送ACK给服务器端
	 * 向服务器端发送 ACK消息 
	 * 格式 : msgId,resultCode
	 *****/
	public static void publishAckMsg2(MqttAsyncClient client,
			String msgId, int resultCode, long overdueTime,
			PushPreferences cache) {
		// An empty or null msgId skips both the publish and the cache record.
		boolean bMsgId = TextUtils.isEmpty(msgId);
		try {
			if (!bMsgId) {
				StringBuilder sb = new StringBuilder(msgId);
				sb.append(",").append(resultCode);
				String pushMessage = sb.toString();
				MqttMessage message = new MqttMessage(pushMessage.getBytes());
				// QoS 0 is at-most-once delivery. The local record below is written only if
				// publish did not throw.
				message.setQos(0);
				client.publish("/PubAck/V1", message);
				PushLog.debug(logTag, "publishAckMsg() msgId: " + msgId + ", resultCode: ACK_" + resultCode);
				
				StringBuilder sbAck = new StringBuilder();
				// The ack record is a JSON array kept as text, with "[]" as the empty state.
				StringBuilder sb1 = new StringBuilder(cache.getString("cn21_push_prefernce_ACK", "[]"));
				
				MsgCacheItem info = HandMsgUtil.findLocalMessage(msgId, cache);
				PushLog.debug(logTag, "publishAckMsg() -->msgInfo: " + info);
				// A message with no local entry is appended as a new record; one that HandMsgUtil
				// finds goes through updateAckCache instead.
				if(info==null){
					boolean free = false;
					if("[]".equals(sb1.toString()))
						free = true;
					sbAck
					.append("{").append("\"msgId\":"+msgId).append(",\"overdueTime\":"+overdueTime).append(",\"resultCode\":"+resultCode)
					.append(",\"arriveTime\":"+System.currentTimeMillis()).append("}");
					if(free){
						cache.putString("cn21_push_prefernce_ACK", "[" + sbAck.toString() +"]");
					}else{
						// Appends by text: the closing bracket is removed and ",{...}]" is added,
						// so [{A}] becomes [{A},{B}]. This relies on the stored value ending in
						// ']'.
						cache.putString("cn21_push_prefernce_ACK", new StringBuilder(sb1.deleteCharAt(sb1.length()-1).toString()).append(",").append(sbAck.append("]").toString()).toString());
					}
					PushLog.debug(logTag, "重新设置后本地消息缓存: "+cache.getString("cn21_push_prefernce_ACK", "[]"));
				}else{
					updateAckCache(cache, info, resultCode);
				}
				
			}
		} catch (Exception e) {
			PushLog.debug(logTag, "publishAckMsg() exception: " + PushLog.getStackTraceString(e));
			PushLog.logException(logTag, "publishAckMsg", e);
		}
	}
	
	/**
	 * Rewrites the ack cache. It drops each record whose age in seconds exceeds its overdueTime,
	 * gives the record matching info.msgId the new resultCode, and keeps other live records
	 * unchanged.
	 */
	private static void updateAckCache(PushPreferences cache,MsgCacheItem info,int resultCode){
		String content = new String (cache.getString("cn21_push_prefernce_ACK", "[]"));
		try {
			JSONArray jsonArray = new JSONArray(content);
			JSONObject jsonObj;
			int length = jsonArray.length();
			StringBuilder cacheContent = new StringBuilder();
			long msgId;
			int resultCodel;
			long arriveTime;
			long overdueTime;
			long overTimeCount;
			for (int i = 0; i < length; i++) {
				jsonObj = jsonArray.getJSONObject(i);
				resultCodel = jsonObj.optInt("resultCode", -1);
				msgId = jsonObj.optLong("msgId", -1);
				arriveTime = jsonObj.optLong("arriveTime", -1);
				overdueTime = jsonObj.optLong("overdueTime", -1);
				// Seconds elapsed since arrival: an arriveTime 5000 ms ago gives 5, which an
				// overdueTime of 1000 keeps. A missing arriveTime (-1) or overdueTime (-1) gets
				// the record dropped.
				overTimeCount = ((System.currentTimeMillis()-arriveTime)/1000);
				if(overdueTime<overTimeCount){								
					PushLog.debug(logTag, "clearCache() --> 这条消息过期 -->msgId:" + msgId);
				}else{
					PushLog.debug(logTag, "clearCache() --> 这条消息没有过期  -->msgId:" + msgId);
					if(info.msgId==msgId){
						PushLog.debug(logTag, "setCache() --> the message is not overTime -->msgId:" + msgId);
						cacheContent
						.append("{\"msgId\":"+msgId).append(",\"overdueTime\":"+overdueTime).append(",\"resultCode\":"+resultCode)
						.append(",\"arriveTime\":"+arriveTime).append("}").append(",");
					}else{						
						// Other live records are rebuilt with their own stored resultCode.
						String tempMsgContent = "{\"msgId\":"+msgId+",\"overdueTime\":"+overdueTime+",\"resultCode\":"+resultCodel
						+",\"arriveTime\":"+arriveTime+"}";
						PushLog.debug(logTag, "setCache() 替换上次ack结果码--> 上次结果码："+ resultCode+"本次结果码："+resultCodel);
						cacheContent.append(tempMsgContent).append(",");
					}
				}			
			}
			// If every record expired, the cache becomes an empty array. This early return also
			// keeps deleteCharAt below from running on an empty builder.
			if (cacheContent.length() == 0) {
				PushLog.debug(logTag, "setCache() --> there is no message local");
				cache.putString("cn21_push_prefernce_ACK", "[]");
				return;
			}
			// Removes the comma appended after the last record.
			cacheContent.deleteCharAt(cacheContent.length()-1);
			cache.putString("cn21_push_prefernce_ACK","["+ cacheContent.toString() + "]");
			PushLog.debug(logTag, "setCache() --> 重新设置后本地消息缓存:" + cacheContent.toString());
		} catch (JSONException e) {
			PushLog.debug(logTag, "anay-json-setCache() --> " + e.toString());
			PushLog.logException(logTag, "setCache", e);
		}
	}

	// 根据 pubId 获取本地 packageName
	private static String getLocalPackageName(Context context, long pubId) {
		String path = "cn21_push_prefernce_pubid_package";
		PushPreferences cache = new PushPreferences(context, path);
		String packageName = cache.getString(Md5Util.md5(pubId + ""), null);
		PushLog.debug(logTag, "getLocalAppPackageName() pubId: " + pubId + ", local packageName: " + packageName);
		return packageName;
	}
	
	/** 本地缓存的消息中心packageName **/
	private static String[] getMsgCenterPackageNames(Context context) {
		String[] packageNames = null;
		try {
			String path = "cn21_push_prefernce_pubid_package";
			PushPreferences cache = new PushPreferences(context, path);
			// Null when nothing is cached. An empty string would split into a one-element array
			// holding "", which passes the callers' length check.
			String packages = cache.getString("KEY_MSGCENTER_PKGNAME", null);
			PushLog.debug(logTag, "getLocalMsgCenterPackageNames() packageNames: " + packages);
			if (packages != null) {
				packageNames = packages.split(",");
			}
		}catch (Exception e) {
			PushLog.debug(logTag, "getLocalMsgCenterPackageNames()异常: " + e);
			PushLog.logException(logTag, "getLocalAppPackageName", e);
		}
		return packageNames;
	}
}

/*
 * Handles the public-account lookup result for a dispatch-to-message-center message when the local
 * cache lacked the target package or the center list. It mirrors the app callback: it writes the
 * parsed package name and center list to the pubid_package preferences, sends the message to the
 * target center and to the other centers, and acks the combined outcome with publishAckMsg2.
 */
package com.cn21.push.service;

import android.content.Context;

import com.cn21.push.model.PubInfo;
import com.cn21.push.util.MessageSender;
import com.cn21.push.util.Md5Util;
import com.cn21.push.util.PushLog;
import com.cn21.push.util.PushPreferences;
import com.cn21.push.inter.ResponeListener;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;

class DispatchMessageCenterCallback implements ResponeListener {

	private final long pubId;
	private final Context context;
	private final String targetPackageName;
	private final long ttl;
	private final PushPreferences prefs;
	private final MqttAsyncClient client;
	private final String msgId;
	
	DispatchMessageCenterCallback(long pubId, Context context, String extraData,
			MqttAsyncClient client, String msgId, long ttl, PushPreferences prefs) {
		
		this.pubId = pubId;
		this.context = context;
		// Despite the parameter name, PushDispatcher passes the raw message JSON here, and it is
		// forwarded as the message payload.
		this.targetPackageName = extraData;
		this.client = client;
		this.msgId = msgId;
		this.ttl = ttl;
		this.prefs = prefs;
	}
	
	@Override
	public void onCallBack(String stringValue) {

		PushLog.debug(PushDispatcher.logTag, "handleDispatch_3() getPubAccountInfo() pubId: " + pubId + ", response: " + stringValue);
		
		PubInfo pubInfo = PubInfo.parse(stringValue);
		if (pubInfo != null) {
			String packageName = pubInfo.appPackageName;
			String[] packageNames = pubInfo.packageList;
			
			String path = "cn21_push_prefernce_pubid_package";
			PushPreferences cache = new PushPreferences(context, path);
			boolean sendCenter = false;
			boolean sendCenter2 = false;
			if(packageName != null) {
				cache.putString(Md5Util.md5(pubId + ""), packageName);
				// This runs only when the response names a package, and packageNames may still be
				// null here because the list check comes afterwards.
				sendCenter = MessageSender.sendToTargetMsgCenter2(context, packageNames, packageName, pubId, targetPackageName);
			}
			if (packageNames != null && packageNames.length > 0) {
				String joinNames = PubInfo.join(packageNames);
				cache.putString("KEY_MSGCENTER_PKGNAME", joinNames);
				sendCenter2 = MessageSender.sendToOtherMsgCenters2(context, packageNames, pubId, packageName, targetPackageName);
			}
			// 200 means both sends succeeded, 201 only the target center, 500 only the other
			// centers, and 501 none.
			int resultCode = 501;// fail
			if (sendCenter) {
				resultCode = sendCenter2 ? 200 : 201;
			} else {
				resultCode = sendCenter2 ? 500 : 501;
			}
			PushDispatcher.publishAckMsg2(client, msgId, resultCode, ttl, prefs);
		} else {
			// An unparseable response is acked with 503, and nothing is cached or sent.
			PushDispatcher.publishAckMsg2(client, msgId, 503, ttl, prefs);
		}
	}
}

/*
 * Handles the public-account lookup result for a dispatch-to-app message whose target packages
 * were not cached locally. It parses the response into PubInfo and stores the app package and the
 * message-center list in the pubid_package preferences, so later messages with the same pubId can
 * skip the lookup. It then delivers the message and publishes one ack through
 * PushDispatcher.publishAckMsg2.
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

class DispatchAppCallback implements ResponeListener {

	private final long pubId;
	private final Context context;
	/**
	 * PushDispatcher.handleDispatchToApp passes the raw message JSON here, and it is forwarded to
	 * MessageSender as the payload.
	 */
	private final String targetPackageName;
	private final long ttl;
	private final PushPreferences prefs;
	private final MqttAsyncClient client;
	private final String msgId;
	
	DispatchAppCallback(long pubId, Context context, String targetPackage,
			MqttAsyncClient client, String msgId, long ttl, PushPreferences prefs) {
		
		this.pubId = pubId;
		this.context = context;
		this.targetPackageName = targetPackage;
		this.client = client;
		this.msgId = msgId;
		this.ttl = ttl;
		this.prefs = prefs;
	}
	
	@Override
	public void onCallBack(String stringValue) {
		PushLog.debug(PushDispatcher.logTag, "handleDispatch_1() getPubAccountInfo() pubId: " + pubId + ", response: " + stringValue);
		
		
		PubInfo pubInfo = PubInfo.parse(stringValue);
		if (pubInfo != null) {
			String packageName = pubInfo.appPackageName;
			String[] packageNames = pubInfo.packageList;
			
			String path = "cn21_push_prefernce_pubid_package";
			PushPreferences cache = new PushPreferences(context, path);
			
			boolean sendApp = false;
			boolean sendCenter = false; 
			if(packageName != null) {
				// The key is the MD5 of the decimal pubId, the same key
				// PushDispatcher.getLocalPackageName reads.
				cache.putString(Md5Util.md5(pubId + ""), packageName);
				sendApp= MessageSender.sendToApp2(context, packageName, pubId, targetPackageName, true);
			}
			if (packageNames != null && packageNames.length > 0) {
				String joinNames = PubInfo.join(packageNames);
				// PushDispatcher.getMsgCenterPackageNames splits this value on commas, so the
				// joined form must stay comma-separated.
				cache.putString("KEY_MSGCENTER_PKGNAME", joinNames);
				sendCenter = MessageSender.sendToOtherMsgCenters2(context, packageNames, pubId, packageName, targetPackageName);
			}
			// Result codes: 200 for app and centers, 201 for the app only, 500 for the centers
			// only, 501 for neither. With no package name and no list, both flags stay false and
			// the ack is 501.
			int resultCode = 501;// fail
			if (sendApp) {
				resultCode = sendCenter ? 200 : 201;
			} else {
				resultCode = sendCenter ? 500 : 501;
			}
			PushDispatcher.publishAckMsg2(client, msgId, resultCode, ttl, prefs);
		} else {
			// 503 is the ack when PubInfo.parse returns null for the response; nothing is cached
			// or sent.
			PushDispatcher.publishAckMsg2(client, msgId, 503, ttl, prefs);
		}
	}
}

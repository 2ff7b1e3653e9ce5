/*
 * Reacts to connectivity changes for NewPushService. When the network comes up and the service
 * holds the admin flag, it resets the reconnect counter to zero and restarts the MQTT connection
 * through start2; losing the network is only logged.
 */
package com.cn21.push.service;

import android.content.Context;
import android.net.NetworkInfo;

import com.cn21.push.mqtt.MqttClientManager;
import com.cn21.push.mqtt.PushConfig;
import com.cn21.push.receiver.ConnectionChangeReceiver;

class NetworkStateReceiver extends ConnectionChangeReceiver {
		
	final NewPushService service;

	NetworkStateReceiver(NewPushService service,Context ctx) {
		super(ctx);
		this.service = service;
	}

	@Override
	protected void onNetConnected(NetworkInfo info) {
		service.log("--------系统网络连接上 onNetConnected()----------isAdmin:"+service.admin);
		if (service.admin){
			PushConfig.getInstance().setReconnectCount(0);
			MqttClientManager.getInstance().start2(service);
		}
	}

	@Override
	protected void onNetDisconnected(NetworkInfo info) {
		service.log("--------系统网络断开 onNetDisconnected()----------");
	}
}

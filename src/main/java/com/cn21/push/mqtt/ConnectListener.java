package com.cn21.push.mqtt;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class ConnectListener implements IMqttActionListener {
	final MqttClientManager manager;

	private final Context context;

	ConnectListener(MqttClientManager mqttclientmanager, Context context) {
		manager = mqttclientmanager;
		this.context = context;
	}

	@Override
	public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
		System.out.println("错误判断30");
		PushConfig.getInstance().setConnecting(false);
		manager.start2(context);
		throwable.printStackTrace();
		manager.log("connect onFailure:" + throwable.getMessage());

	}

	@Override
	public void onSuccess(IMqttToken asyncActionToken) {
		manager.log("connect onSuccess");
		PushConfig.getInstance().setConnecting(false);
		PushConfig.getInstance().setReconnectCount(0);

	}
}

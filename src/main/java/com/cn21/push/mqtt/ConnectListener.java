/*
 * Handles the result of the asynchronous MQTT connect started by MqttClientManager.connect2.
 * Success clears the shared connecting flag, resets the retry count and subscribes to every stored
 * topic. Failure clears the flag and calls start2 again, so retries repeat until start2's
 * reconnect limit stops them.
 */
package com.cn21.push.mqtt;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;

import java.util.Arrays;
import java.util.Set;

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
		// The flag must be cleared before start2, which returns at once while isConnecting is
		// true.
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
		subscribeTopics();
	}

	/**
	 * Subscribes to the topic of every public account the app bound to; the topic is the pubId,
	 * as HandMsgUtil reads it back.
	 */
	private void subscribeTopics() {
		MqttAsyncClient client = manager.getMqttClient();
		Set<?> subscriptions = PushConfig.getInstance().getSubscriptions();
		if (client == null || subscriptions.isEmpty()) {
			return;
		}
		String[] topics = subscriptions.toArray(new String[0]);
		int[] qos = new int[topics.length];
		// QoS 1 gives at-least-once delivery, so a message can arrive twice; HandMsgUtil's
		// acknowledgement cache handles repeats.
		Arrays.fill(qos, 1);
		try {
			client.subscribe(topics, qos);
			manager.log("subscribe " + Arrays.toString(topics));
		} catch (MqttException e) {
			manager.log("subscribe failed:" + e.getMessage());
		}
	}
}

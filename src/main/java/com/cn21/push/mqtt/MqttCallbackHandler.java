/*
 * Receives MQTT client events for one context. Arriving messages go to HandMsgUtil together with
 * the manager's current client, so acknowledgements can be published on it. Lost connections and
 * completed deliveries are only logged; reconnecting is left to the keep-alive path in
 * MqttClientManager.
 */
package com.cn21.push.mqtt;

import android.content.Context;
import android.util.Log;

import com.cn21.push.service.NewPushService;
import com.cn21.push.util.PushLog;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

class MqttCallbackHandler implements MqttCallback
{
	final MqttClientManager manager;
	private final Context context;

	MqttCallbackHandler(MqttClientManager mqttclientmanager, Context context)
	{
		manager = mqttclientmanager;

		this.context = context;
	}

	@Override
	public void connectionLost(Throwable cause)
	{
		//Called when the connection to the server has been lost; only logged here.
		manager.log("connectionLost() -->  与Mqtt服务器链接丢失---" + cause.toString()+"---Log--->\n"+Log.getStackTraceString(cause));
	}

	@Override
	public void messageArrived(final String topic, MqttMessage message) throws Exception
	{
		PushLog.debug(NewPushService.TAG, "messageArrived()"+"--------------有推送消息到达-------------");

		// messageArrived is declared to throw Exception, so anything HandMsgUtil does not catch,
		// such as a non-numeric topic, propagates to the MQTT client.
		HandMsgUtil.handleMessage(topic, message, context, manager.getMqttClient());
	}

	@Override
	public void deliveryComplete(IMqttDeliveryToken token)
	{
		// Logs the message id of a completed outgoing publish, such as an acknowledgement.
		manager.log("deliveryComplete() --> " + token.getMessageId());
	}
}

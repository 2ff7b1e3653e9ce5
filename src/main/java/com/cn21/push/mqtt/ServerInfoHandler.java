/*
 * Finishes the server-information step on the main thread. On message 101 it copies the stored
 * connect reply into PushConfig: device id, a tcp URI built from host and port, user name,
 * decrypted password and keep-alive. It then connects if nothing is still missing. Every other
 * outcome clears the connecting flag so start2 can try again.
 */
package com.cn21.push.mqtt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.cn21.push.service.NewPushService;
import com.cn21.push.util.CryptoUtil;
import com.cn21.push.util.PushLog;

class ServerInfoHandler extends Handler
{

	final MqttClientManager manager;

	ServerInfoHandler (MqttClientManager mqttclientmanager, Looper looper)
	{
		super(looper);
		manager = mqttclientmanager;
	}

	@Override
	public void handleMessage(Message msg)
	{
		// Other message codes are ignored and leave the connecting flag unchanged.
		if (msg.what == 101)
		{
			if (PushConfig.getInstance().getConnectResponse() != null
					&& PushConfig.getInstance().getConnectResponse().errorCode == 0 && PushConfig.getInstance().getConnectResponse().serverInfo != null)
			{
				try
				{

					// An empty device id in the reply keeps the one already known.
					if (!TextUtils.isEmpty(PushConfig.getInstance().getConnectResponse().deviceId))
					{
						PushConfig.getInstance().setDeviceId(PushConfig.getInstance().getConnectResponse().deviceId);
					}
					PushConfig.getInstance().setServerUri("tcp://" + PushConfig.getInstance().getConnectResponse().serverInfo.host + ":"
							+ PushConfig.getInstance().getConnectResponse().serverInfo.port);
					PushConfig.getInstance().setUserName(PushConfig.getInstance().getConnectResponse().serverInfo.userName);
					String password = PushConfig.getInstance().getConnectResponse().serverInfo.password;

					// The password arrives encrypted and is decrypted with the stored key.
					PushConfig.getInstance().setPassword(CryptoUtil.decrypt(password, PushConfig.getInstance().getEncryptKey()));

					PushConfig.getInstance().setKeepAliveInterval(PushConfig.getInstance().getConnectResponse().keepAliveInterval);
					
					PushLog.debug(NewPushService.TAG, 
							"Mqtt服务器信息   >  SERVER_URI : " + PushConfig.getInstance().getServerUri() 
							+ " , USER_NAME : " + PushConfig.getInstance().getUserName()
							+ " , USER_PWD : ******"
							+ " ,keepalive : " + PushConfig.getInstance().getKeepAliveInterval());

					// Uses the context from the last start2 call; paramsIsEmpty2 may also fill in
					// the device id here.
					if (!manager.paramsIsEmpty2(manager.context))
					{
						manager.connect2(manager.context);
					}
					else
					{
						PushConfig.getInstance().setConnecting(false);
					}

				}
				catch (Exception e)
				{
					e.printStackTrace();
					PushLog.debug(NewPushService.TAG, "解析Mqtt服务器信息出现异常"+ " >  " + PushLog.getStackTraceString(e));
					PushConfig.getInstance().setConnecting(false);
				}

			}
			else
			{
				PushLog.debug(NewPushService.TAG, "获取Mqtt服务器信息为null "+ "");
				PushConfig.getInstance().setConnecting(false);
			}
		}
	}
}

package com.cn21.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cn21.push.NewPushServiceManager;
import com.cn21.push.mqtt.MqttClientManager;
import com.cn21.push.util.PushLog;

/**
 * The push service each push app carries. Apps bind to it (action
 * com.cn21.push.service.INewPushService) and the elected admin keeps the MQTT connection; the
 * keep-alive alarm (cn21Push.KEEP_ALIVE) checks that connection, and a message dispatched to this
 * app (com.cn21.push.NEW_ACTION_HANDLE_MSG, extras pubId and data) goes to the app's listener.
 */
public class NewPushService extends Service {

	public static final String TAG = NewPushService.class.getSimpleName();

	static final String ACTION_BIND = "com.cn21.push.service.INewPushService";
	static final String ACTION_KEEP_ALIVE = "cn21Push.KEEP_ALIVE";
	static final String ACTION_HANDLE_MSG = "com.cn21.push.NEW_ACTION_HANDLE_MSG";

	/** Whether this service keeps the MQTT connection for all push apps. */
	boolean admin;

	private NetworkStateReceiver networkReceiver;
	private PushServiceBinder binder;

	@Override
	public void onCreate() {
		super.onCreate();
		log("onCreate()");
		binder = new PushServiceBinder(this);
		networkReceiver = new NetworkStateReceiver(this, this);
		// Registered here and unregistered in onDestroy, one pair per service instance.
		networkReceiver.register();
	}

	@Override
	public IBinder onBind(Intent intent) {
		log("onBind() " + intent);
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky restart brings a null intent, so action is null and no branch runs.
		String action = intent != null ? intent.getAction() : null;
		log("onStartCommand() action: " + action + ", isAdmin: " + admin);
		if (ACTION_HANDLE_MSG.equals(action)) {
			// A missing pubId reads as 0.
			long pubId = intent.getLongExtra("pubId", 0);
			String data = intent.getStringExtra("data");
			NewPushServiceManager.getInstance().setDataResponse(pubId, data);
		} else if (ACTION_KEEP_ALIVE.equals(action)) {
			// Only the admin holds the MQTT connection. Other services ignore the alarm.
			if (admin) {
				MqttClientManager.getInstance().keepAlive(this);
			}
		} else if (ACTION_BIND.equals(action)) {
			if (admin) {
				// A start with the bind action has the admin start the MQTT client.
				MqttClientManager.getInstance().start2(this);
			}
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		log("onDestroy()");
		if (networkReceiver != null) {
			networkReceiver.unregister();
		}
		// Only the admin started the client here, so only the admin stops it.
		if (admin) {
			MqttClientManager.getInstance().stop2();
		}
		super.onDestroy();
	}

	void log(String msg) {
		PushLog.debug(TAG, msg);
	}
}

/*
 * Implements the service's remote interface for client apps: it reads connection state from
 * MqttClientManager and PushConfig and toggles the admin flag on NewPushService. In this code
 * start2 is called only while admin is set, either from connetMqtt or from NetworkStateReceiver
 * when the network returns. appointAdmin only sets the flag, so a later connetMqtt or network
 * event is what connects.
 */
package com.cn21.push.service;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.text.TextUtils;

import com.cn21.push.mqtt.MqttClientManager;
import com.cn21.push.mqtt.PushConfig;
import com.cn21.push.util.PushLog;

class PushServiceBinder extends NewPushServiceStub{

	final NewPushService service;
	
	PushServiceBinder(NewPushService service) {
		this.service = service;
	}

	@Override
	public boolean isMqttOnline() throws RemoteException {
		// A null client reports offline.
		return MqttClientManager.getInstance().getMqttClient() != null
		&& MqttClientManager.getInstance().getMqttClient().isConnected();
	}

	@Override
	public void connetMqtt(long updateTime, String openId) throws RemoteException {
		PushLog.debug(NewPushService.TAG,"启动主动服务链接服务器..." + service.admin);
		// The update time and openId are taken only when none is stored yet, so later calls never
		// overwrite them.
		if(PushConfig.getInstance().getLastUpdateTime() == 0) {
			PushConfig.getInstance().setLastUpdateTime(updateTime);
		}
		if (TextUtils.isEmpty(PushConfig.getInstance().getOpenId())) {
			PushConfig.getInstance().setOpenId(openId);
		}
		if (service.admin)
			MqttClientManager.getInstance().start2(service);
	}

	@Override
	public String getDeviceId() throws RemoteException {
		return PushConfig.getInstance().getDeviceId();
	}

	@Override
	public String getSdkVersionName() throws RemoteException {
		return null;
	}

	@Override
	public int getSdkVersionCode() throws RemoteException {
		return 7;
	}

	@Override
	public boolean isAdmin() throws RemoteException {
		return service.admin;
	}

	@Override
	public void cancelAdmin() throws RemoteException {
		// Once the flag is cleared, network-reconnect events no longer restart the connection
		// after stop2.
		service.admin = false;
		MqttClientManager.getInstance().stop2();
	}

	@Override
	public void appointAdmin() throws RemoteException {
		PushLog.debug(NewPushService.TAG,"申请作为主服务...");
		service.admin = true;
	}

	@Override
	public void stopMyself() throws RemoteException {
		service.stopSelf();
		service.onUnbind(null);
	}

	@Override
	public String getPackageName() throws RemoteException {
		String packageName = "";
		try {
			PackageManager pkgMgr = service.getPackageManager();
			PackageInfo pInfo = pkgMgr.getPackageInfo(service.getPackageName(), 0);
			packageName = pInfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			PushLog.logException(NewPushService.TAG, "getPackageName", e);
		}
		return packageName;
	}
}

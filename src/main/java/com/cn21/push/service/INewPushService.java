package com.cn21.push.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The interface every push app's NewPushService offers (bound through the action
 * com.cn21.push.service.INewPushService); NewPushServiceStub is its Binder.
 */
public interface INewPushService extends IInterface {

	/**
	 * The order of these methods matches the TRANSACTION_ codes in NewPushServiceStub. Numbers,
	 * not names, cross between apps, so every app's copy must agree.
	 */
	boolean isMqttOnline() throws RemoteException;

	void connetMqtt(long updateTime, String openId) throws RemoteException;

	String getDeviceId() throws RemoteException;

	String getSdkVersionName() throws RemoteException;

	int getSdkVersionCode() throws RemoteException;

	boolean isAdmin() throws RemoteException;

	void cancelAdmin() throws RemoteException;

	void appointAdmin() throws RemoteException;

	void stopMyself() throws RemoteException;

	String getPackageName() throws RemoteException;
}

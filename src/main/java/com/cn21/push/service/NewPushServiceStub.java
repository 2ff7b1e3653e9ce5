/*
 * Carries INewPushService calls between processes with hand-written Binder marshalling. A service
 * subclasses the stub, and onTransact unpacks each call, runs the method and writes the reply.
 * asInterface gives a client the stub itself when it lives in this process, and otherwise a Proxy
 * that writes the token and arguments, transacts and reads the reply. Both sides must agree on the
 * codes and the order of fields.
 */
package com.cn21.push.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Binder of INewPushService. In this process asInterface hands back the service's own stub;
 * for another app's push service it hands back a proxy that calls it through transact.
 */
public abstract class NewPushServiceStub extends Binder implements INewPushService {

	/**
	 * Interface token that each proxy call writes and onTransact enforces; attachInterface in the
	 * constructor also registers the stub under it, which is how queryLocalInterface finds a local
	 * stub.
	 */
	private static final String DESCRIPTOR = "com.cn21.push.service.INewPushService";

	/**
	 * Codes follow interface order from FIRST_CALL_TRANSACTION; the range check in onTransact
	 * takes isMqttOnline as the lowest and getPackageName as the highest, so a new method needs a
	 * code inside a widened range.
	 */
	static final int TRANSACTION_isMqttOnline = IBinder.FIRST_CALL_TRANSACTION;
	static final int TRANSACTION_connetMqtt = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_getDeviceId = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_getSdkVersionName = IBinder.FIRST_CALL_TRANSACTION + 3;
	static final int TRANSACTION_getSdkVersionCode = IBinder.FIRST_CALL_TRANSACTION + 4;
	static final int TRANSACTION_isAdmin = IBinder.FIRST_CALL_TRANSACTION + 5;
	static final int TRANSACTION_cancelAdmin = IBinder.FIRST_CALL_TRANSACTION + 6;
	static final int TRANSACTION_appointAdmin = IBinder.FIRST_CALL_TRANSACTION + 7;
	static final int TRANSACTION_stopMyself = IBinder.FIRST_CALL_TRANSACTION + 8;
	static final int TRANSACTION_getPackageName = IBinder.FIRST_CALL_TRANSACTION + 9;

	public NewPushServiceStub() {
		attachInterface(this, DESCRIPTOR);
	}

	/**
	 * The service behind a binder, or null for a null binder.
	 */
	public static INewPushService asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface local = obj.queryLocalInterface(DESCRIPTOR);
		if (local instanceof INewPushService) {
			return (INewPushService) local;
		}
		// The binder belongs to another process, so calls are marshalled.
		return new Proxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// The framework's descriptor query is answered before the token check below.
		if (code == INTERFACE_TRANSACTION) {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		// Any other foreign code goes to Binder's default handling; without this check, the
		// switch's default would answer it as getPackageName.
		if (code < TRANSACTION_isMqttOnline || code > TRANSACTION_getPackageName) {
			return super.onTransact(code, data, reply, flags);
		}
		// Throws SecurityException when the parcel's token is not DESCRIPTOR, so data meant for
		// another interface is never read as arguments.
		data.enforceInterface(DESCRIPTOR);
		// Each case writes the no-exception header before any result, matching the Proxy, which
		// reads the exception first and then the value.
		switch (code) {
		case TRANSACTION_isMqttOnline:
			boolean online = isMqttOnline();
			reply.writeNoException();
			// Booleans travel as an int, 1 or 0; the Proxy takes any non-zero value as true.
			reply.writeInt(online ? 1 : 0);
			break;
		case TRANSACTION_connetMqtt:
			long updateTime = data.readLong();
			String openId = data.readString();
			connetMqtt(updateTime, openId);
			reply.writeNoException();
			break;
		case TRANSACTION_getDeviceId:
			String deviceId = getDeviceId();
			reply.writeNoException();
			reply.writeString(deviceId);
			break;
		case TRANSACTION_getSdkVersionName:
			String versionName = getSdkVersionName();
			reply.writeNoException();
			reply.writeString(versionName);
			break;
		case TRANSACTION_getSdkVersionCode:
			int versionCode = getSdkVersionCode();
			reply.writeNoException();
			reply.writeInt(versionCode);
			break;
		case TRANSACTION_isAdmin:
			boolean admin = isAdmin();
			reply.writeNoException();
			reply.writeInt(admin ? 1 : 0);
			break;
		case TRANSACTION_cancelAdmin:
			cancelAdmin();
			reply.writeNoException();
			break;
		case TRANSACTION_appointAdmin:
			appointAdmin();
			reply.writeNoException();
			break;
		case TRANSACTION_stopMyself:
			stopMyself();
			reply.writeNoException();
			break;
		// Only TRANSACTION_getPackageName reaches here, since the range check passed no other
		// code.
		default:
			String packageName = getPackageName();
			reply.writeNoException();
			reply.writeString(packageName);
			break;
		}
		return true;
	}

	/**
	 * Another process's push service, called through its binder.
	 */
	private static class Proxy implements INewPushService {

		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		/** Sends one call; the reply parcel is positioned after the exception header. */
		private Parcel call(int code, Parcel data) throws RemoteException {
			// data is always recycled here; the reply goes back to the caller, who must recycle
			// it, except on failure, when it is recycled here before rethrowing.
			Parcel reply = Parcel.obtain();
			try {
				remote.transact(code, data, reply, 0);
				// Throws here any exception the remote method wrote into the reply, so remote
				// failures surface at the caller.
				reply.readException();
				return reply;
			} catch (RemoteException | RuntimeException e) {
				reply.recycle();
				throw e;
			} finally {
				data.recycle();
			}
		}

		private Parcel request() {
			Parcel data = Parcel.obtain();
			data.writeInterfaceToken(DESCRIPTOR);
			return data;
		}

		private boolean callBoolean(int code) throws RemoteException {
			Parcel reply = call(code, request());
			try {
				return reply.readInt() != 0;
			} finally {
				reply.recycle();
			}
		}

		private String callString(int code) throws RemoteException {
			Parcel reply = call(code, request());
			try {
				return reply.readString();
			} finally {
				reply.recycle();
			}
		}

		private void callVoid(int code) throws RemoteException {
			// The reply holds only the exception header, so it is recycled at once.
			call(code, request()).recycle();
		}

		@Override
		public boolean isMqttOnline() throws RemoteException {
			return callBoolean(TRANSACTION_isMqttOnline);
		}

		@Override
		public void connetMqtt(long updateTime, String openId) throws RemoteException {
			// Written in the order the stub reads them: updateTime, then openId.
			Parcel data = request();
			data.writeLong(updateTime);
			data.writeString(openId);
			call(TRANSACTION_connetMqtt, data).recycle();
		}

		@Override
		public String getDeviceId() throws RemoteException {
			return callString(TRANSACTION_getDeviceId);
		}

		@Override
		public String getSdkVersionName() throws RemoteException {
			return callString(TRANSACTION_getSdkVersionName);
		}

		@Override
		public int getSdkVersionCode() throws RemoteException {
			Parcel reply = call(TRANSACTION_getSdkVersionCode, request());
			try {
				return reply.readInt();
			} finally {
				reply.recycle();
			}
		}

		@Override
		public boolean isAdmin() throws RemoteException {
			return callBoolean(TRANSACTION_isAdmin);
		}

		@Override
		public void cancelAdmin() throws RemoteException {
			callVoid(TRANSACTION_cancelAdmin);
		}

		@Override
		public void appointAdmin() throws RemoteException {
			callVoid(TRANSACTION_appointAdmin);
		}

		@Override
		public void stopMyself() throws RemoteException {
			callVoid(TRANSACTION_stopMyself);
		}

		@Override
		public String getPackageName() throws RemoteException {
			return callString(TRANSACTION_getPackageName);
		}
	}
}

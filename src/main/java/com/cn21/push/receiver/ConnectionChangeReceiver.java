/*
 * Turns connectivity broadcasts into two callbacks for subclasses: register and unregister add and
 * remove this receiver on the context given at construction, and onReceive checks the active
 * network to pick onNetConnected or onNetDisconnected.
 */
package com.cn21.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cn21.push.util.PushLog;

/**
 * Watches the connectivity broadcast while registered and reports each change as connected
 * (with the active network) or disconnected.
 */
public abstract class ConnectionChangeReceiver extends BroadcastReceiver {

	private static final String TAG = ConnectionChangeReceiver.class.getSimpleName();

	private final Context context;
	/**
	 * Read and written under this object's lock, so repeated register or unregister calls each act
	 * only once.
	 */
	private boolean registered;

	public ConnectionChangeReceiver(Context context) {
		this.context = context;
	}

	public synchronized void register() {
		if (!registered) {
			context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			registered = true;
		}
	}

	public synchronized void unregister() {
		if (registered) {
			// Unregistering a receiver the context does not hold throws; the error is logged, and
			// the flag still clears.
			try {
				context.unregisterReceiver(this);
			} catch (IllegalArgumentException e) {
				PushLog.logException(TAG, "unregister", e);
			}
			registered = false;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			return;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
		if (info != null && info.isConnected()) {
			onNetConnected(info);
		} else {
			// Also reached with a null info when no network is active or no ConnectivityManager is
			// available.
			onNetDisconnected(info);
		}
	}

	protected abstract void onNetConnected(NetworkInfo info);

	protected abstract void onNetDisconnected(NetworkInfo info);
}

package com.cn21.push.util;

import android.content.Context;

import com.cn21.flow800.util.NetworkUtils;

/**
 * Network state checks.
 */
public class NetworkUtil {

	/** True when a network is available. */
	public static boolean isNetworkAvailable(Context context) {
		// Only delegates, so what counts as available is decided by the app's NetworkUtils.
		return NetworkUtils.isNetworkAvailable(context);
	}
}

package com.cn21.comm.util;

import android.util.Log;

/**
 * Reports an error the common widgets caught and went on from: it is logged.
 */
public class ErrorReporter {

	private static final String TAG = "ErrorReporter";

	/**
	 * Logs only, at warn level; the caller carries on after reporting.
	 */
	public static void report(Throwable e) {
		Log.w(TAG, e);
	}
}

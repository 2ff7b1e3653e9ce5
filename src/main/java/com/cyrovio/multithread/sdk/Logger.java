/*
 * Writes each message to the Android verbose log under one fixed tag while enabled, then passes it
 * to emit, whose body is empty.
 */
package com.cyrovio.multithread.sdk;

import android.util.Log;

/**
 * 日志输出监听和工具类
 */
public class Logger {
	// 启用标志
	private static boolean enabled = true;

	/**
	 * 输出日志
	 * 
	 * @param text
	 *            日志内容
	 */
	public static void log(String text) {
		if (enabled) {
			Log.v("Multi-Thread Download", text);
			Logger.emit(text);
		}
	}

	private static void emit(String text) {
	}
}

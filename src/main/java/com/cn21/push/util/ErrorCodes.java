/*
 * Maps the push SDK's integer result codes to the messages shown for them. Named constants hold
 * the codes, and a table filled once when the class loads backs the one lookup method.
 */
package com.cn21.push.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The push SDK's own result codes and their messages.
 */
public class ErrorCodes {

	public static final int SUCCESS = 0;
	/** Unsubscribing what was never subscribed (also how the server answers it). */
	public static final int NOT_SUBSCRIBED = 15003;
	public static final int NOT_REGISTERED = 51200001;
	public static final int BUSY = 51200002;
	public static final int BIND_DEFAULT = 79700000;
	public static final int BIND_SUPPRESSED = 79700001;
	public static final int NOT_BOUND = 79700002;
	public static final int BOUND = 79700003;
	public static final int BOUND_TO_OTHER = 79700004;

	/**
	 * Written only by the static block below and read only through getErrorMessage, so every entry
	 * exists before the first lookup.
	 */
	private static final Map<Integer, String> MESSAGES = new HashMap<Integer, String>();

	static {
		MESSAGES.put(SUCCESS, "成功");
		MESSAGES.put(NOT_SUBSCRIBED, "尚未订阅，不能取消订阅");
		MESSAGES.put(NOT_REGISTERED, "应用未注册，请先调用registerApp");
		MESSAGES.put(BUSY, "正在处理其他请求，请稍后再试");
		MESSAGES.put(BIND_DEFAULT, "SDK默认");
		MESSAGES.put(BIND_SUPPRESSED, "绑定失败后3小时内不再发送请求");
		MESSAGES.put(NOT_BOUND, "尚未绑定账号");
		MESSAGES.put(BOUND, "已绑定账号");
		MESSAGES.put(BOUND_TO_OTHER, "该设备已绑定过其他账号");
	}

	public static String getErrorMessage(int code) {
		String message = MESSAGES.get(code);
		// A code missing from the table never yields null: 42, for example, returns the fixed
		// unknown-error prefix followed by "(42)".
		return message != null ? message : "未知错误(" + code + ")";
	}
}

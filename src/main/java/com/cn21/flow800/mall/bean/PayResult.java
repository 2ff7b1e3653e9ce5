package com.cn21.flow800.mall.bean;

import android.text.TextUtils;

/**
 * The result string that Alipay's PayTask.pay returns, of the form
 * resultStatus={9000};result={...};memo={...}, read for its status and memo.
 */
public class PayResult {

	private String resultStatus;
	private String memo;

	public PayResult(String rawResult) {
		// A null or empty result leaves both resultStatus and memo null.
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		resultStatus = valueOf(rawResult, "resultStatus");
		memo = valueOf(rawResult, "memo");
	}

	/**
	 * The text between "key={" and the "}" that ends the value (the one before the next ";" or the
	 * string's end); null when the key is absent.
	 */
	private static String valueOf(String raw, String key) {
		String start = key + "={";
		int from = 0;
		int index;
		// The key must start the string or follow a ";".
		while ((index = raw.indexOf(start, from)) >= 0 && index > 0 && raw.charAt(index - 1) != ';') {
			// Skips a match that sits inside another value or another key, e.g. "xmemo={".
			from = index + 1;
		}
		if (index < 0) {
			return null;
		}
		int valueStart = index + start.length();
		// A value may itself contain "}", so it ends at the "};" that closes it, not at the first
		// "}".
		int end = raw.indexOf("};", valueStart);
		if (end < 0) {
			// The last value has no ";" after it, so its "}" is the last one in the string.
			end = raw.lastIndexOf('}');
		}
		// With "memo={}" at the end, end equals valueStart and the value is "". With no "}" after
		// the value, the result is null.
		if (end < valueStart) {
			return null;
		}
		return raw.substring(valueStart, end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}
}

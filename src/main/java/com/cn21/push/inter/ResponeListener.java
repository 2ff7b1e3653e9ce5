package com.cn21.push.inter;

/**
 * Receives the JSON answer of an asynchronous push API call (null when it failed).
 */
public interface ResponeListener {

	void onCallBack(String result);
}

package com.cn21.push.inter;

/**
 * Receives the push messages of the public account the app bound to.
 */
public interface PushListener {

	void onPushResponse(long pubId, String data);
}

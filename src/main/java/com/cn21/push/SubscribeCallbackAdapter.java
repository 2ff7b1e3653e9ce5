/*
 * Adapts a ResultListener callback, which PushApi uses for the QueryTask, to the caller's
 * ResponeListener, and drops the result when that listener is null.
 */
package com.cn21.push;

import com.cn21.push.inter.ResponeListener;
import com.cn21.push.task.ResultListener;

/**
 * 
 * <br>
 * 功能描述：回调结果转换<br>
 */
class SubscribeCallbackAdapter implements ResultListener {
	private final ResponeListener listener;

	SubscribeCallbackAdapter(ResponeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(String result) {
		if (listener != null) {
			listener.onCallBack(result);
		}
	}

}

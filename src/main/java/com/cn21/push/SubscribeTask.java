/*
 * AsyncTask that runs PushApi.subscribe on a background thread. onPostExecute then passes the JSON
 * result, or null, through notifyResult to the ResponeListener on the main thread.
 */
package com.cn21.push;

import android.content.Context;
import android.os.AsyncTask;

import com.cn21.push.inter.ResponeListener;

import java.util.List;

/**
 * 
 * <br>
 * 功能描述：订阅 AsyncTask<br>
 */

class SubscribeTask extends AsyncTask {
	private final Context context;
	private final long pubId;
	private final List openIds;
	private final String pubParam;
	private final long timestamp;
	private final ResponeListener listener;

	SubscribeTask(Context context, long pubId, List openIds, String pubParam, long timestamp, ResponeListener listener) {
		super();
		this.context = context;
		this.pubId = pubId;
		this.openIds = openIds;
		this.pubParam = pubParam;
		this.timestamp = timestamp;
		this.listener = listener;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast needs callers to pass a Void[] array, as PushApi does with new Void[0]; calling
		// the raw execute() with no arguments would supply an Object[] and fail here.
		return doInBackgroundSubscribe((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((String)result);
	}

	/**
	 * <br>
	 * 功能描述：异步执行订阅操作<br>
	 * <p>
	 * @param params
	 * @return 订阅结果 json
	 */
	protected String doInBackgroundSubscribe(Void... params) {
		return PushApi.subscribe(context, pubId, openIds, pubParam, timestamp);
	}

	/**
	 * <br>
	 * 功能描述：通知执行结果，只在ui线程执行<br>
	 * <p>
	 * @param result
	 */
	protected void notifyResult(String result) {
		super.onPostExecute(result);
		if (listener != null) {
			listener.onCallBack(result);
		}
	}

}

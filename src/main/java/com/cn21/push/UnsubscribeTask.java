/*
 * AsyncTask that runs PushApi.unsubscribe on a background thread. onPostExecute then passes the
 * JSON result, or null, through notifyResult to the ResponeListener on the main thread.
 */
package com.cn21.push;

import android.content.Context;
import android.os.AsyncTask;

import com.cn21.push.inter.ResponeListener;

import java.util.List;

/**
 * 
 * <br>
 * 功能描述：取消订阅 AsyncTask<br>
 */
class UnsubscribeTask extends AsyncTask {
	private final Context context;
	private final long pubId;
	private final int type;
	private final List openIds;
	private final ResponeListener listener;

	UnsubscribeTask(Context context, long pubId, int type, List openIds, ResponeListener listener) {
		super();
		this.context = context;
		this.pubId = pubId;
		this.type = type;
		this.openIds = openIds;
		this.listener = listener;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// As in SubscribeTask, this cast needs the Void[] array that PushApi passes to execute.
		return doInBackgroundUnsubscribe((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((String)result);
	}

	/**
	 * <br>
	 * 功能描述：异步执行取消订阅业务<br>
	 * <p>
	 * @param params
	 * @return 结果json
	 */
	protected String doInBackgroundUnsubscribe(Void... params) {
		return PushApi.unsubscribe(context, pubId, type, openIds);
	}

	/**
	 * <br>
	 * 功能描述：通知执行结果<br>
	 * <p>
	 * @param result
	 */
	protected void notifyResult(String result) {
		// A null listener means the result is dropped.
		super.onPostExecute(result);
		if (listener != null) {
			listener.onCallBack(result);
		}
	}
}

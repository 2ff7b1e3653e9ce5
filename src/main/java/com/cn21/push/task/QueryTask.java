/*
 * Fetches pub account data for an account and request id over the network on a background thread,
 * then passes the result string to the callback on the UI thread.
 */
package com.cn21.push.task;

import android.content.Context;
import android.os.AsyncTask;

import com.cn21.push.net.NetAccessor;

public class QueryTask extends AsyncTask<Void, Integer, String> {
	
	private long appId;
	private long requestId;
	private String account;
	
	private Context context;
	private ResultListener callback;

	public QueryTask(Context context, long appId, long requestId, String account, ResultListener callback) {
		this.context = context;
		this.appId = appId;
		this.requestId = requestId;
		this.account = account;
		this.callback = callback;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		return NetAccessor.getPubAccount2(context,appId, requestId, account);
	}
	
	@Override
	protected void onPostExecute(String s) {
		super.onPostExecute(s);
		// The callback is called without a null check, so one must be supplied.
		callback.onResult(s);
	}

}

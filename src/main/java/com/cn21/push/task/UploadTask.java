/*
 * Marks a message payload as read on the server in two network steps on a background thread. It
 * first fetches the device id for the account, and only if that id is non-empty does it send the
 * payload with it; otherwise the result is null.
 */
package com.cn21.push.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cn21.push.net.NetAccessor;

public class UploadTask extends AsyncTask<Void, Integer, String> {

	private String payload;
	private String account;
    private long appId;
	
	private Context mContext;
	private ResultListener callback;

	public UploadTask(Context context, long appId, String payload, String account, ResultListener callback) {
        this.mContext = context;
        this.appId = appId;
		this.payload = payload;
		this.account = account;
		this.callback = callback;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		String deviceId = NetAccessor.getDeviceIdFromNetwork2(mContext, appId, account);
        if (!TextUtils.isEmpty(deviceId)) {
            return NetAccessor.markReadMsg2(mContext, appId, payload, deviceId, account);
        }
        return null;
	}
	
	@Override
	protected void onPostExecute(String s) {
		super.onPostExecute(s);
		// Called without a null check, so a callback is required.
		callback.onResult(s);
	}
}

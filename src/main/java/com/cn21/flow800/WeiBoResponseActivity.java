/*
 * Receives the Weibo client's share result from the launching intent or a new intent, shows a
 * toast for it, and closes itself half a second after each resume.
 */
package com.cn21.flow800;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cn21.flow800.util.SettingsStore;
import com.cn21.flow800.util.ToastUtil;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class WeiBoResponseActivity extends BaseActivity implements IWeiboHandler.Response {

    @Override
	protected void onResume() {
		// The handler is made on the first resume and reused, so each later resume queues another
		// finish on the same one.
		if (handler4 == null) {
			handler4 = new Handler();
		}
		handler4.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				finish();				
			}
		}, 500);
		super.onResume();
	}


	Handler handler4;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 接收微博客户端返回的分享结果
		SettingsStore.getInstance(this).handleWeiboResponse(getIntent(), this);
	}


	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SettingsStore.getInstance(this).handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Codes 0, 1 and 2 each give a toast; any other code shows nothing.
        switch (baseResp.errCode) {
        case 0:

        	ToastUtil.show("分享成功");

            break;
        case 1:

        	ToastUtil.show("取消分享");

            break;
        case 2:

        	ToastUtil.show("分享失败");

            break;
        }
    }
}

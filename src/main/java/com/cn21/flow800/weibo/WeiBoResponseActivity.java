/*
 * Passes the Weibo SDK's share result to ShareManager, both for the launching intent and for any
 * later intent. It shows a toast for result codes 0, 1 and 2, and closes itself 500 ms after each
 * resume.
 */
package com.cn21.flow800.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.ShareManager;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class WeiBoResponseActivity extends Activity implements
        IWeiboHandler.Response {
    Handler handler;

    @Override
    protected void onResume() {
        // The handler is made once and reused; each resume queues another finish task.
        if (handler == null)
            handler = new Handler();
        // onCreate has already handled the response and shown its toast before this delayed finish
        // runs.
        handler.postDelayed(new WeiBoFinishTask(this), 500);
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareManager.getInstance(this).handleWeiboResponse(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ShareManager.getInstance(this).handleWeiboResponse(intent, this);
    }

    /**
     * 微博分享结果回调。
     */
    @Override
    public void onResponse(BaseResponse baseResp) {
        // Codes 0, 1 and 2 show the success, cancel and failure toasts. Any other code shows
        // nothing, but the posted task still closes the activity.
        switch (baseResp.errCode) {
            case 0:
                ToastHelper.show("分享成功");
                break;
            case 1:
                ToastHelper.show("取消分享");
                break;
            case 2:
                ToastHelper.show("分享失败");
                break;
        }
    }
}

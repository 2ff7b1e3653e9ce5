/*
 * Parses the raw Alipay result string and maps its status to the callback.
 */
package com.cn21.flow800.mall.model.impl;

import android.text.TextUtils;

import com.cn21.flow800.mall.bean.PayResult;
import com.cn21.flow800.mall.callback.ApiCallback;

import rx.functions.Action1;

class AlipayResultAction implements Action1{
    final PaymentModel model;
    final ApiCallback callback;

    AlipayResultAction(PaymentModel model, ApiCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override public void call(Object o) {
        handleResult((String) o);
    }
    /**
     * Statuses 9000 and 8000 both go to onSuccess, with the status as the first argument. Any
     * other status, including null, becomes a server error carrying the memo, so 4000 gives
     * onServerError("4000", ...).
     */
    public void handleResult(String checkSum) {
        PayResult payResult = new PayResult(checkSum);
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            callback.onSuccess("9000", "支付成功");
        } else if (TextUtils.equals(resultStatus, "8000")) {
            callback.onSuccess("8000", "支付结果确认中");
        } else {
            callback.onServerError(resultStatus, "支付失败:" + payResult.getMemo());
        }
    }
}

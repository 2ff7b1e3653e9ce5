package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Alipay payment SDK (a billing service that is not rebuilt). pay() takes no money
 * and answers unpaid: resultStatus 6001 (the user cancelled). Only a test's own call to
 * setResult can make it answer otherwise. The answer has the form
 * resultStatus={...};memo={...};result={...}.
 */
public class PayTask {

    private static final String TAG = "PayTask";

    private static final String STATUS_CANCELLED = "6001";

    private static String resultStatus = STATUS_CANCELLED;
    private static String memo = "用户取消";
    private static String result = "";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * For tests only: the answer of the next pay() calls, until reset().
     */
    public static synchronized void setResult(String status, String memoText, String resultText) {
        resultStatus = status;
        memo = memoText;
        result = resultText;
    }

    /** For tests only: back to answering unpaid. */
    public static synchronized void reset() {
        setResult(STATUS_CANCELLED, "用户取消", "");
    }

    /**
     * Blocks as the SDK does (call it off the main thread); the loading flag is ignored.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String answer;
        synchronized (PayTask.class) {
            // orderInfo is not read and no payment screen opens; Alipay's SDK pays the given
            // order.
            answer = "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
        }
        Log.i(TAG, "pay from " + (activity != null ? activity.getClass().getSimpleName() : null) + ": " + answer);
        return answer;
    }
}

package cn.com.chinatelecom.account.lib.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.com.chinatelecom.account.lib.model.AuthResultModel;

/**
 * Stand-in for the carrier account sign-in SDK (a sign-in service that is not rebuilt). init()
 * accepts any app key; openAuthActivity() signs no one in: it answers onFail (result -1) on the
 * main thread, unless a test's own call to setResult chose another answer.
 */
public class CtAuth {

    private static final String TAG = "CtAuth";
    private static final CtAuth INSTANCE = new CtAuth();

    private boolean resultSuccess;
    private AuthResultModel resultModel;

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey) {
        Log.i(TAG, "init");
    }

    /**
     * For tests only: the answer of the next openAuthActivity calls (onSuccess when success is
     * true, else onFail), until reset().
     */
    public synchronized void setResult(boolean success, AuthResultModel model) {
        this.resultSuccess = success;
        this.resultModel = model;
    }

    /** For tests only: back to answering onFail. */
    public synchronized void reset() {
        setResult(false, null);
    }

    public void openAuthActivity(Context context, final AuthResultListener listener) {
        final boolean success;
        final AuthResultModel model;
        synchronized (this) {
            success = resultSuccess && resultModel != null;
            model = resultModel != null ? resultModel
                    : new AuthResultModel(-1, "登录服务不可用", null, null);
        }
        Log.i(TAG, "openAuthActivity: " + (success ? "success" : "fail " + model.result));
        if (listener == null) {
            return;
        }
        // No sign-in screen opens here, unlike the carrier SDK, which starts one from context.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onSuccess(model);
                } else {
                    listener.onFail(model);
                }
            }
        });
    }
}

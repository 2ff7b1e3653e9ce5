/*
 * Clears the app cache off the UI thread while a progress dialog is shown. onPreExecute shows the
 * dialog, doInBackground runs the clearing, and onPostExecute dismisses it, refreshes the
 * activity's cache-size label and toasts the outcome.
 */
package com.cn21.flow800.ui;

import android.app.Dialog;
import android.os.AsyncTask;

import com.cn21.flow800.support.CacheManager;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.Logger;

class SettingClearCacheTask extends AsyncTask<String, Void, Integer> {
    final SettingActivity activity;
    final Dialog dialog;

    SettingClearCacheTask(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected Integer doInBackground(String... param) {
        return clearCache(param);
    }

    @Override
    protected void onPreExecute() {
        dialog.show();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Integer result) {
        showResult(result);
        super.onPostExecute(result);
    }

    protected void showResult(Integer result) {
        dialog.dismiss();
        activity.cacheDesc.setText(CacheManager.getCacheSize(activity));
        // clearCache returns 0 for success, so any other result, here -1, shows the failure toast.
        String msg = result == 0 ? "清除成功" : "清除失败";
        ToastHelper.show(msg);
    }

    protected Integer clearCache(String... param) {
        int result = 0;
        try {
            CacheManager.clearCache(activity);
        } catch (Exception e) {
            Logger.logException(e);
            result = -1;
        }
        return result;
    }
}

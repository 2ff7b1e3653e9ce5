/*
 * AsyncTask that trims the ad cache off the main thread. doInBackground and onPostExecute delegate
 * to separate overridable methods, so a subclass can change the work or how the result is handled.
 */
package com.cn21.flow800.ui;

import android.os.AsyncTask;

import com.cn21.flow800.support.CacheManager;
import com.cn21.flow800.util.Logger;

class WelcomeInitTask extends AsyncTask<String, Void, Integer> {
    final WelcomeActivity.SplashAdListener worker;

    WelcomeInitTask(WelcomeActivity.SplashAdListener worker) {
        this.worker = worker;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(String... params) {
        return initInBackground(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        publishResult(result);
    }

    protected void publishResult(Integer result) {
        // Only the base AsyncTask behaviour runs here, and the result value is not read.
        super.onPostExecute(result);
    }

    // 0 on success, -1 when the cache work failed
    protected Integer initInBackground(String... params) {
        try {
            CacheManager.trimAdCache(worker.activity);
        } catch (Exception ex) {
            // A failure is logged instead of being thrown out of the task.
            Logger.logException(ex);
            return -1;
        }
        return 0;
    }
}

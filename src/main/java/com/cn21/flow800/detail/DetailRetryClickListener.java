/*
 * Restarts the detail load by calling loadData on the activity reached through the stored data
 * callback.
 */
package com.cn21.flow800.detail;

import android.view.View;

class DetailRetryClickListener implements View.OnClickListener {

    final DetailDataCallback callback;

    DetailRetryClickListener(DetailDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadData();
    }
}

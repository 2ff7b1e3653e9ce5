/*
 * Handles the error page's retry button by resetting start and page to 0, so the next onSuccess
 * clears the old rows, and then reloading the list.
 */
package com.cn21.flow800.ui;

import android.view.View;

class HomeTypeRetryClickListener implements View.OnClickListener {

    final HomeTypeLoadCallback owner;

    HomeTypeRetryClickListener(HomeTypeLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.start = 0;
        owner.activity.page = 0;
        owner.activity.loadData(true);
    }
}

/*
 * Opens the goods list for the integer value fixed at construction, using the detail activity as
 * context, each time the view is tapped.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class DetailIntClickListener implements View.OnClickListener {

    final DetailActivity activity;
    final int value;

    DetailIntClickListener(DetailActivity activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openGoodsList(activity.context, value);
    }
}

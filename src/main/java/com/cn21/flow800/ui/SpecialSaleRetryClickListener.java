/*
 * Retry button handler that reloads the special-sale list with loadData(true), unlike the list
 * listener's false.
 */
package com.cn21.flow800.ui;

import android.view.View;

class SpecialSaleRetryClickListener implements View.OnClickListener {
    final SpecialSaleActivity activity;

    SpecialSaleRetryClickListener(SpecialSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData(true);
    }
}

/*
 * Back button handler for the special-sale screen; it goes through onBackPressed, so the
 * activity's own back handling applies.
 */
package com.cn21.flow800.ui;

import android.view.View;

class SpecialSaleBackClickListener implements View.OnClickListener {
    final SpecialSaleActivity activity;

    SpecialSaleBackClickListener(SpecialSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

/*
 * Click handler on the brand screen whose only action is the activity's toggleCollect().
 */
package com.cn21.flow800.ui;

import android.view.View;

class BrandReloadClickListener implements View.OnClickListener {
    final BrandActivity activity;

    BrandReloadClickListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleCollect();
    }
}

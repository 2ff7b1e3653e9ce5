/*
 * Opens the brand page for whatever detail the web detail activity holds at tap time, passing its
 * brand id and a fixed 1.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class BrandCollectClickListener implements View.OnClickListener {

    final WebDetailActivity activity;

    BrandCollectClickListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openBrand(activity.context, activity.detailInfo.getBrand_id(), 1);
    }
}

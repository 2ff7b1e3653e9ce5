/*
 * Records the "actdetails_business" statistics event and then asks the detail activity to open the
 * shop, in that order, on each tap.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class BusinessClickListener implements View.OnClickListener {

    final DetailActivity activity;

    BusinessClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity.context, "actdetails_business");
        activity.openShop();
    }
}

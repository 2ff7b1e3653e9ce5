/*
 * Retry handler installed after a brand network error. It marks the screen busy and then requests
 * the brand info again.
 */
package com.cn21.flow800.ui;

import android.view.View;

class BrandRetryClickListener implements View.OnClickListener {
    final BrandInfoCallback parent;

    BrandRetryClickListener(BrandInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.setBusy(true);
        parent.activity.loadBrandInfo();
    }
}

/*
 * Click handler that finishes the BrandAttentionActivity it was built with, whatever view it is
 * attached to.
 */
package com.cn21.flow800.ui;

import android.view.View;

class BrandAttentionBackClickListener implements View.OnClickListener {
    final BrandAttentionActivity activity;
    BrandAttentionBackClickListener(BrandAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();//关闭当前activity
    }
}

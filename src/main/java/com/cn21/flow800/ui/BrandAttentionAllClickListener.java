/*
 * Opens BrandAttentionAllActivity when clicked, building an explicit Intent from the
 * BrandAttentionActivity's context field and starting it from that activity.
 */
package com.cn21.flow800.ui;

import android.content.Intent;
import android.view.View;

class BrandAttentionAllClickListener implements View.OnClickListener {
    final BrandAttentionActivity activity;

    BrandAttentionAllClickListener(BrandAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 跳转查看全部
        Intent intent = new Intent(activity.context, BrandAttentionAllActivity.class);
        activity.startActivity(intent);
    }
}

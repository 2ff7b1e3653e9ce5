/*
 * Bubble menu callback that ignores the clicked view and sub-item and asks BrandAttentionActivity
 * to show its cancel dialog for the outer row position.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.widget.bubblemenu.BubbleListAdapter;

class BrandAttentionBubbleItemClickListener implements BubbleListAdapter.ItemClickCallback {
    final BrandAttentionActivity activity;

    BrandAttentionBubbleItemClickListener(BrandAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, View subView, int subPosition) {
        activity.showCancelDialog(position);
    }
}

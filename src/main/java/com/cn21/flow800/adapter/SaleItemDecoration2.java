/*
 * Adds a fixed gap after each item of a sale list's RecyclerView.
 */
package com.cn21.flow800.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cn21.flow800.util.DisplayUtils;

class SaleItemDecoration2 extends RecyclerView.ItemDecoration {
    final ActivityInfoAdapter.SaleViewHolder holder;
    final ActivityInfoAdapter adapter;

    SaleItemDecoration2(ActivityInfoAdapter.SaleViewHolder holder, ActivityInfoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // super zeroes the rect, and then only the right side gets 8dp converted to pixels by
        // DisplayUtils. Every item gets the gap on its right, the last one included.
        super.getItemOffsets(outRect, view, parent, state);

        outRect.right = DisplayUtils.dp2px(8.0f);
    }
}

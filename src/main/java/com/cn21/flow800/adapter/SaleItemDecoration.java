/*
 * Adds 8dp of right-hand spacing to every child of a sale card's RecyclerView and leaves the other
 * offsets as the base class sets them.
 */
package com.cn21.flow800.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cn21.flow800.util.DisplayUtils;

class SaleItemDecoration extends RecyclerView.ItemDecoration {
final ActInfoCardAdapter.SaleViewHolder holder;

final ActInfoCardAdapter owner;

SaleItemDecoration(ActInfoCardAdapter.SaleViewHolder holder, ActInfoCardAdapter owner)
        {
        super();
                                this.holder = holder;
                                this.owner = owner;
        }

@Override
public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so right is the only offset applied.
        super.getItemOffsets(outRect, view, parent, state);

                                // dp2px converts 8dp to pixels on each call, so the spacing
                                // follows the screen density.
                                int p = DisplayUtils.dp2px(8.0F);
                                outRect.right = p;
                }
}

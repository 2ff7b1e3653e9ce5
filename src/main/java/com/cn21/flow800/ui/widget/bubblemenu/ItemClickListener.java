/*
 * Handles a tap on one bubble menu row. It passes the adapter's anchor view and anchor position,
 * plus the tapped row view and the position it was bound at, to the callback, and then closes the
 * menu.
 */
package com.cn21.flow800.ui.widget.bubblemenu;

import android.view.View;

class ItemClickListener implements View.OnClickListener{

    final BubbleListAdapter adapter;
    final BubbleListAdapter.ViewHolder holder;
    final int position;

    ItemClickListener(BubbleListAdapter adapter, BubbleListAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override public void onClick(View view) {
        adapter.itemClickCallback.onItemClick(adapter.anchorView, adapter.anchorPosition, holder.itemView,
                position);
        adapter.bubbleMenu.dismiss();
    }

}

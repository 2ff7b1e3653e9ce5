/*
 * Row click handler. It reads the row position stored in the view's tag, marks that item selected,
 * then reports it to the adapter's item listener. With no listener set, the click does nothing.
 */
package com.cn21.flow800.ui.view.expandtab;

import android.view.View;

class PopItemClickListener implements View.OnClickListener {
    final PopTabAdapter adapter;

    PopItemClickListener(PopTabAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            Integer position = (Integer) view.getTag();
            adapter.selectItem(position);
            adapter.itemClickListener.onItemClick(adapter, position);
        }
    }
}

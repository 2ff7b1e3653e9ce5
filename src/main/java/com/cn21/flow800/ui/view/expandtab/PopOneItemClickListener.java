/*
 * Turns an adapter row click into a call to owner.listener.onSelected, passing the item's id as
 * the first argument, then its label and the row position. Nothing is sent when no listener is
 * set. Errors such as a bad position or a wrong item type are logged.
 */
package com.cn21.flow800.ui.view.expandtab;

import com.cn21.flow800.util.Logger;

class PopOneItemClickListener implements PopTabAdapter.OnItemClickListener {

    final PopOneListView owner;

    PopOneItemClickListener(PopOneListView owner) {

        this.owner = owner;
    }

    @Override
    public void onItemClick(PopTabAdapter adapter, int position) {
        try {
            if (owner.listener != null) {
                PopTabItem item = (PopTabItem) adapter.getItem(position);
                String name = item.getLabel();
                int id = item.getId();
                owner.listener.onSelected(id, name, position);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}

package com.cn21.flow800.ui.view.expandtab;

import com.cn21.flow800.util.Logger;

class PopOneItemClickListener implements PopTabAdapter.OnItemClickListener {

    final PopOneListView owner;

    PopOneItemClickListener(PopOneListView owner) {

        this.owner = owner;
    }

    @Override
    public void onItemClick(PopTabAdapter adapter1, int position) {
        try {
            // With no listener the click is ignored; a bad position or item cast is logged, not
            // thrown.
            if (owner.listener != null) {
                PopTabItem item1 = (PopTabItem) adapter1.getItem(position);
                String name1 = item1.getLabel();
                int id1 = item1.getId();
                owner.listener.onSelected(id1, name1, position);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}

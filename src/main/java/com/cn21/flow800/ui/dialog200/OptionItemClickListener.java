/*
 * Handles a click on one option row. Clicks on the header item titled "-1" are ignored; any other
 * click dismisses the owner dialog, then passes the view and item to its listener if one is set.
 */
package com.cn21.flow800.ui.dialog200;

import android.view.View;

import com.cn21.flow800.ui.model.ListItem;

class OptionItemClickListener implements View.OnClickListener {
    final OptionMenuDialog owner;
    final ListItem option;

    OptionItemClickListener(OptionMenuDialog owner, ListItem option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        if (!"-1".equals(option.getTitle())) {
            owner.dismiss();
            if (owner.listener != null) {
                owner.listener.onOptionClick(v, option);
            }
        }
    }
}

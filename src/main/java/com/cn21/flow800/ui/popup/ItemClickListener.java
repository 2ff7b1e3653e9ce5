/*
 * Menu row click handler: it reports the row position to the popup's listener when one is set,
 * then always dismisses the popup, which fades out unless noDismissFade is set.
 */
package com.cn21.flow800.ui.popup;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final SelectMenuPopup menu;

    ItemClickListener(SelectMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.menu.listener != null) {
            this.menu.listener.onSelect(position);
        }
        this.menu.dismiss();
    }
}

/*
 * Opens the bubble menu anchored to whichever list row was long-pressed, using that row's
 * position, and returns true so the press is consumed.
 */
package com.cn21.flow800.ui.widget.bubblemenu;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final BubbleMenu bubbleMenu;

    ItemLongClickListener(BubbleMenu bubbleMenu) {
        this.bubbleMenu = bubbleMenu;
    }

    @Override public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        bubbleMenu.show(view, i);
        return true;
    }
}

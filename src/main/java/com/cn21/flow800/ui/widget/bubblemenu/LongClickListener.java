/*
 * Opens the bubble menu for a fixed anchor view and position on long-press. Returning false tells
 * the framework the event was not consumed.
 */
package com.cn21.flow800.ui.widget.bubblemenu;

import android.view.View;

class LongClickListener implements View.OnLongClickListener{

    final BubbleMenu bubbleMenu;
    final View anchorView;
    final int position;

    LongClickListener(BubbleMenu bubbleMenu, View anchorView, int position) {
        this.bubbleMenu = bubbleMenu;
        this.anchorView = anchorView;
        this.position = position;
    }

    @Override public boolean onLongClick(View view) {
        bubbleMenu.show(anchorView, position);
        return false;
    }

}

/*
 * A linear layout manager for the bubble popup that refuses horizontal scrolling, so the row of
 * labels stays fixed inside a popup already sized to fit them.
 */
package com.cn21.flow800.ui.widget.bubblemenu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollLinearLayoutManager extends LinearLayoutManager {

    final BubbleMenu bubbleMenu;

    NonScrollLinearLayoutManager(BubbleMenu bubbleMenu, Context context, int orientation,
                                 boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.bubbleMenu = bubbleMenu;
    }

    @Override public boolean canScrollHorizontally() {
        return false;
    }

}

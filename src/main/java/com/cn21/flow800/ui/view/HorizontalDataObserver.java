/*
 * Passes adapter notifications on to a horizontal list. A change sets the list's dataChanged flag
 * under the list's own lock, which the gesture listener also holds for nextX. An invalidation
 * resets the list, and both cases then redraw and re-layout.
 */
package com.cn21.flow800.ui.view;

import android.database.DataSetObserver;

class HorizontalDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    HorizontalDataObserver(HorizontalListView currentListView) {
        listView = currentListView;
    }

    @Override
    public void onChanged() {
        synchronized (listView) {
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }

}

/*
 * Removes a favorite activity from CollectionActFragment's list once FavoriteHelper reports it
 * deleted or already absent. The row object is captured when the callback is built and searched
 * for again on removal, so rows that shift in between don't cause another row to go. If the row is
 * no longer present, nothing is removed.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.favorite.FavoriteHelper;

class CollectionActDeleteCallback extends FavoriteHelper.FavoriteDeleteListener {

    final CollectionActLongClickListener callback;
    /**
     * The activity row at the long-pressed index, used to find its current index on removal.
     */
    final Object item;

    CollectionActDeleteCallback(CollectionActLongClickListener cb, int pos) {
        this.callback = cb;
        // Captured at construction, so pos must be a valid index when the delete starts or the
        // constructor throws.
        this.item = cb.fragment.favorites.get(pos);
    }

    private void removeItem(){
        int index = callback.fragment.favorites.indexOf(item);
        if (index >= 0) {
            callback.fragment.favorites.remove(index);
            callback.fragment.adapter.notifyDataSetChanged();
        }
        // Runs even when the row was not found, so an emptied list always switches to state 2.
        if (callback.fragment.favorites.isEmpty()) {
            callback.fragment.showState(2);
        }
    }

    @Override
    public void doSuccess() {
        removeItem();
    }

    @Override
    public void doNotExist() {
        removeItem();
    }

}

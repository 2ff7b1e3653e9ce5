/*
 * Removes a favorite brand from CollectionBrandFragment's list when FavoriteHelper reports it
 * deleted or already absent. The row captured at construction is searched for again, so the
 * current index is used even if rows moved. State 2 is set whenever the list ends up empty.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.favorite.FavoriteHelper;

class CollectionBrandDeleteCallback extends FavoriteHelper.FavoriteDeleteListener {

    final CollectionBrandLongClickListener callback;
    /**
     * The brand row at the long-pressed index, used to find its current index on removal.
     */
    final Object item;

    CollectionBrandDeleteCallback(CollectionBrandLongClickListener cb, int pos) {
        this.callback = cb;
        // The row is read from the list here, so pos must be in range when the delete is
        // requested.
        this.item = cb.fragment.brands.get(pos);
    }

    private void removeItem(){
        // indexOf returns -1 if the row was already removed, and then the list is left unchanged.
        int index = callback.fragment.brands.indexOf(item);
        if (index >= 0) {
            callback.fragment.brands.remove(index);
            callback.fragment.adapter.notifyDataSetChanged();
        }
        if (callback.fragment.brands.isEmpty()) {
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

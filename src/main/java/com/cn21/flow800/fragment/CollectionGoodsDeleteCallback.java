/*
 * Removes a favorite goods row from CollectionGoodsFragment's list once FavoriteHelper reports it
 * deleted or already absent. The row object captured at construction is looked up again, so rows
 * that shift in between don't cause the wrong row to be removed. When the list becomes empty,
 * state 2 is set.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.favorite.FavoriteHelper;

class CollectionGoodsDeleteCallback extends FavoriteHelper.FavoriteDeleteListener {

    final CollectionGoodsLongClickListener callback;
    /**
     * The goods row at the long-pressed index, used to find its current index on removal.
     */
    final Object item;

    CollectionGoodsDeleteCallback(CollectionGoodsLongClickListener cb, int pos) {
        this.callback = cb;
        // The row is read here, so pos must still be a valid index when the delete starts.
        this.item = cb.fragment.goods.get(pos);
    }

    private void removeItem(){
        // A -1 from indexOf means the row is already gone; only the emptiness check then runs.
        int index = callback.fragment.goods.indexOf(item);
        if (index >= 0) {
            callback.fragment.goods.remove(index);
            callback.fragment.adapter.notifyDataSetChanged();
        }
        if (callback.fragment.goods.isEmpty()) {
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

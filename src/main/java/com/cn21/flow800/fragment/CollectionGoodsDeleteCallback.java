package com.cn21.flow800.fragment;

import com.cn21.flow800.favorite.FavoriteHelper;

/**
 * Removes the favorited goods row after deletion succeeds or the favorite is already absent.
 */
class CollectionGoodsDeleteCallback extends FavoriteHelper.FavoriteDeleteListener {

    final CollectionGoodsLongClickListener callback;
    /**
     * The index was taken at long-press time and is not rechecked against list changes made since
     * then.
     */
    final int position;

    CollectionGoodsDeleteCallback(CollectionGoodsLongClickListener cb, int pos) {
        this.callback = cb;
        this.position = pos;
    }

    /**
     * State 2 is shown once the last goods item is removed.
     */
    private void removeItem(int position){
        callback.fragment.goods.remove(position);
        callback.fragment.adapter.notifyDataSetChanged();
        if (callback.fragment.goods.isEmpty()) {
            callback.fragment.showState(2);
        }
    }

    @Override
    public void doSuccess() {
        removeItem(position);
    }

    @Override
    public void doNotExist() {
        removeItem(position);
    }

}

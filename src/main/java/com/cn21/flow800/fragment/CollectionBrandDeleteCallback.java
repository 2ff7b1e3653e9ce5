package com.cn21.flow800.fragment;

import com.cn21.flow800.favorite.FavoriteHelper;

/**
 * Removes the favorited brand row after deletion succeeds or the favorite no longer exists.
 */
class CollectionBrandDeleteCallback extends FavoriteHelper.FavoriteDeleteListener {

    final CollectionBrandLongClickListener callback;
    /**
     * This index was captured when the long-press happened. An earlier removal would shift rows
     * and make it point at the wrong one.
     */
    final int position;

    CollectionBrandDeleteCallback(CollectionBrandLongClickListener cb, int pos) {
        this.callback = cb;
        this.position = pos;
    }

    /**
     * State 2 is shown when no brands remain.
     */
    private void removeItem(int position){
        callback.fragment.brands.remove(position);
        callback.fragment.adapter.notifyDataSetChanged();
        if (callback.fragment.brands.isEmpty()) {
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

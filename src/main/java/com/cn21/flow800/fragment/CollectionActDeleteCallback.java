package com.cn21.flow800.fragment;

import com.cn21.flow800.favorite.FavoriteHelper;

/**
 * Removes the favorited activity row after the server confirms deletion or reports it already
 * gone.
 */
class CollectionActDeleteCallback extends FavoriteHelper.FavoriteDeleteListener {

    final CollectionActLongClickListener callback;
    /**
     * Index is captured at long-press time. If the list changes before the reply, a different row
     * may be removed.
     */
    final int position;

    CollectionActDeleteCallback(CollectionActLongClickListener cb, int pos) {
        this.callback = cb;
        this.position = pos;
    }

    /**
     * State 2 is shown once the last favorite is removed.
     */
    private void removeItem(int position){
        callback.fragment.favorites.remove(position);
        callback.fragment.adapter.notifyDataSetChanged();
        if (callback.fragment.favorites.isEmpty()) {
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

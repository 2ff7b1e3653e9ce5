package com.cn21.flow800.fragment;

import com.cn21.flow800.favorite.FavoriteHelper;

/**
 * Removes the favorited brand row after deletion succeeds or the favorite no longer exists.
 */
class CollectionBrandDeleteCallback extends FavoriteHelper.FavoriteDeleteListener {

    final CollectionBrandLongClickListener callback;
    /**
     * This index was captured when the long-press happened; rows may have shifted since, so the
     * row is removed by item.
     */
    final int position;
    /**
     * The brand row at the long-pressed index, used to find its current index on removal.
     */
    final Object item;

    CollectionBrandDeleteCallback(CollectionBrandLongClickListener cb, int pos) {
        this.callback = cb;
        this.position = pos;
        this.item = cb.fragment.brands.get(pos);
    }

    /**
     * State 2 is shown when no brands remain.
     */
    private void removeItem(int position){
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
        removeItem(position);
    }

    @Override
    public void doNotExist() {
        removeItem(position);
    }

}

/*
 * Favorite-removal callback that calls the activity's onFavoriteRemoved both when deletion
 * succeeds and when the favorite did not exist.
 */
package com.cn21.flow800.mall.view;

import com.cn21.flow800.favorite.FavoriteHelper.FavoriteDeleteListener;

class GoodsDetailResultCallback extends FavoriteDeleteListener {

    final GoodsDetailActivity activity;

    GoodsDetailResultCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doSuccess() {
        activity.onFavoriteRemoved();
    }

    /**
     * A missing favorite is handled like a successful delete, because either way the item is no
     * longer a favorite.
     */
    @Override
    public void doNotExist() {
        activity.onFavoriteRemoved();
    }

}

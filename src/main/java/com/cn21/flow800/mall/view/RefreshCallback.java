/*
 * Favorite callback that treats a fresh add and an already-existing favorite the same way. In both
 * cases it tells the activity to show the item as favorited.
 */
package com.cn21.flow800.mall.view;

import com.cn21.flow800.favorite.FavoriteHelper;

/**
 * 刷新收藏
 */
class RefreshCallback extends FavoriteHelper.FavoriteCollectListener {
    final GoodsDetailActivity activity;

    RefreshCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doSuccess() {
        activity.onFavoriteAdded();
    }

    @Override
    public void doExist() {
        activity.onFavoriteAdded();
    }
}

/*
 * Favorite-add listener for the brand screen: both a fresh collect and an already-collected result
 * call markCollected, so the page shows the collected state either way.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.favorite.FavoriteHelper;

class RefreshOnResultCallback extends FavoriteHelper.FavoriteCollectListener {
    final BrandActivity activity;

    RefreshOnResultCallback(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doSuccess() {
        activity.markCollected();
    }


    @Override
    public void doExist() {
        activity.markCollected();
    }
}

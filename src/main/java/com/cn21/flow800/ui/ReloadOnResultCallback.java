/*
 * Favorite-delete listener: both a successful removal and a not-present result call
 * markUncollected, so the brand page ends up shown as not collected.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.favorite.FavoriteHelper;

class ReloadOnResultCallback extends FavoriteHelper.FavoriteDeleteListener {
    final BrandActivity activity;

    ReloadOnResultCallback(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doSuccess() {
        activity.markUncollected();
    }

    @Override
    public void doNotExist() {
        activity.markUncollected();
    }
}

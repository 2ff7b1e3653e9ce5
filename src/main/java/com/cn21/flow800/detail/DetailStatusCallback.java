/*
 * Marks the detail activity as uncollected after a favorite delete, both on success and when the
 * favorite no longer exists.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.favorite.FavoriteHelper;

class DetailStatusCallback extends FavoriteHelper.FavoriteDeleteListener {

    final DetailActivity activity;

    DetailStatusCallback(DetailActivity activity) {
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

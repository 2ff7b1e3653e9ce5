/*
 * Marks the web detail as uncollected after a favorite delete, whether the delete succeeded or the
 * favorite was already absent.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.favorite.FavoriteHelper;

class CancelCollectCallback extends FavoriteHelper.FavoriteDeleteListener {

    final WebDetailActivity activity;

    CancelCollectCallback(WebDetailActivity activity) {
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

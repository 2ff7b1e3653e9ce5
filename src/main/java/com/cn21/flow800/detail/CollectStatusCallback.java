/*
 * Reacts to a favorite-collect request by re-running the web detail activity's web settings setup,
 * both when the collect succeeds and when it already existed.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.favorite.FavoriteHelper;

class CollectStatusCallback extends FavoriteHelper.FavoriteCollectListener {

    final WebDetailActivity activity;

    CollectStatusCallback(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doSuccess() {
        activity.configureWebSettings();
    }

    @Override
    public void doExist() {
        activity.configureWebSettings();
    }

}

/*
 * Reacts to the favorite-collect result by switching the detail screen to its collected state.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.favorite.FavoriteHelper;

class CollectCallback extends FavoriteHelper.FavoriteCollectListener {
    final DetailActivity activity;

    CollectCallback(final DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doSuccess() {
        activity.markCollected();
    }

    /**
     * An already-collected item is treated the same as a fresh success, so a duplicate collect
     * still leaves the screen marked collected.
     */
    @Override
    public void doExist() {
        activity.markCollected();
    }
}

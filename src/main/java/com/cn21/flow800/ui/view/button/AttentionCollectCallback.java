/*
 * Handles the result of a collect request for an FLAttentionButton. A new favorite and one that
 * already exists are treated the same way: the button is marked collected, switched to the
 * collected look, and its listener is notified if one is set.
 */
package com.cn21.flow800.ui.view.button;

import com.cn21.flow800.favorite.FavoriteHelper;

class AttentionCollectCallback extends FavoriteHelper.FavoriteCollectListener {
    final FLAttentionButton button;

    AttentionCollectCallback(FLAttentionButton button) {
        this.button = button;
    }

    @Override
    public void doSuccess() {
        button.collected = true;
        button.updateState(true);
        if (button.listener != null)
            button.listener.onCollected();
    }

    @Override
    public void doExist() {
        button.collected = true;
        button.updateState(true);
        if (button.listener != null)
            button.listener.onCollected();
    }
}

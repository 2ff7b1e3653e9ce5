/*
 * Handles the result of a delete request for an FLAttentionButton. A successful delete and a
 * favorite that is already gone are treated the same way: the button is marked not collected, its
 * uncollected look is restored, and its listener is notified if one is set.
 */
package com.cn21.flow800.ui.view.button;

import com.cn21.flow800.favorite.FavoriteHelper;

class AttentionDeleteCallback extends FavoriteHelper.FavoriteDeleteListener {
    final FLAttentionButton button;

    AttentionDeleteCallback(FLAttentionButton button) {
        this.button = button;
    }

    @Override
    public void doSuccess() {
        button.collected = false;
        button.updateState(false);
        if (button.listener != null)
            button.listener.onCancelled();
    }

    @Override
    public void doNotExist() {
        button.collected = false;
        button.updateState(false);
        if (button.listener != null)
            button.listener.onCancelled();
    }
}

/*
 * Turns follow-state callbacks from a follow button into EventBus events: each callback posts a
 * SelectedLabel carrying a state code and the brand id, read from the click listener that created
 * this object.
 */
package com.cn21.flow800.adapter;

import com.cn21.flow800.model2.SelectedLabel;
import com.cn21.flow800.ui.view.button.FLAttentionButton;

import org.greenrobot.eventbus.EventBus;

class AttentionStateListener extends FLAttentionButton.CollectListener {
    final AttentionClickListener click;
            
    AttentionStateListener(AttentionClickListener click) {
        this.click = click;
    }
    
    @Override
    public void onCollected() {
        EventBus.getDefault().post(new SelectedLabel(1, click.brandId));
    }
    
    @Override
    public void onCancelled() {
        EventBus.getDefault().post(new SelectedLabel(2, click.brandId));
    }
}

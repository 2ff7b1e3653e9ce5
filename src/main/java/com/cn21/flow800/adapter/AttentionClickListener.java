/*
 * Click handler for a brand follow button. Each click asks the button to toggle the follow state
 * of the captured brand id, then attaches an AttentionStateListener that turns the resulting state
 * change into an event.
 */
package com.cn21.flow800.adapter;

import android.view.View;

import com.cn21.flow800.ui.view.button.FLAttentionButton;

class AttentionClickListener implements View.OnClickListener {
    final BrandAttentionAdapter adapter;
    final FLAttentionButton button;
    final String brandId;
    
    AttentionClickListener(BrandAttentionAdapter adapter, FLAttentionButton button, String brandId) {
        this.adapter = adapter;
        this.button = button;
        this.brandId = brandId;
    }
    
    @Override
    public void onClick(View v) {
        button.toggleCollect(this.brandId);
        
        /**
         * 关注状态变化后通过EventBus发送事件，1表示关注，2表示取消关注。
         */
        button.setCollectListener(new AttentionStateListener(this));
    }
}

/*
 * Binds the attention button's icon and label fields to their child views and clears them again.
 * The constructor looks up both required views in the source and stores the target; unbind sets
 * both fields and the target to null, and throws if it is called a second time.
 */
package com.cn21.flow800.ui.view.button;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class AttentionButtonUnbinder<T extends FLAttentionButton> implements Unbinder {
    protected T target;

    public AttentionButtonUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mAttentionBtnAddIv = finder.findRequiredViewAsType(source, R.id.attention_btn_add_iv, "field 'mAttentionBtnAddIv'", ImageView.class);
        target.mAttentionBtnAddTv = finder.findRequiredViewAsType(source, R.id.attention_btn_add_tv, "field 'mAttentionBtnAddTv'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAttentionBtnAddIv = null;
        target.mAttentionBtnAddTv = null;

        this.target = null;
    }
}

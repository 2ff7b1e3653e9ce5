/*
 * Butter Knife style binding for FlowSetView. The constructor resolves the container, two block
 * layouts, eight size entries and two selection labels by resource id and writes them into the
 * target's fields. unbind nulls each of those fields and drops the target, so the view must not
 * touch them afterwards. The target becomes null after the first unbind, so calling unbind a
 * second time throws IllegalStateException.
 */
package com.cn21.flow800.mall.view;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class FlowSetViewBinding<T extends FlowSetView> implements Unbinder {

    protected T target;

    public FlowSetViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup is required. A missing id or a class mismatch throws during construction,
        // and the fields assigned before that point stay set.
        target.flowSetRL = finder.findRequiredViewAsType(source, R.id.mall_fragment_flow_size_rl, "field 'flowSetRL'", RelativeLayout.class);
        target.setBlock1 = finder.findRequiredViewAsType(source, R.id.mall_fragment_flow_size_block1, "field 'setBlock1'", LinearLayout.class);
        target.setBlock2 = finder.findRequiredViewAsType(source, R.id.mall_fragment_flow_size_block2, "field 'setBlock2'", LinearLayout.class);
        // Entries one to seven must be FlowSizeButton instances in the layout.
        target.sizeButton1 = finder.findRequiredViewAsType(source, R.id.mall_fragment_size1, "field 'sizeButton1'", FlowSizeButton.class);
        target.sizeButton2 = finder.findRequiredViewAsType(source, R.id.mall_fragment_size2, "field 'sizeButton2'", FlowSizeButton.class);
        target.sizeButton3 = finder.findRequiredViewAsType(source, R.id.mall_fragment_size3, "field 'sizeButton3'", FlowSizeButton.class);
        target.sizeButton4 = finder.findRequiredViewAsType(source, R.id.mall_fragment_size4, "field 'sizeButton4'", FlowSizeButton.class);
        target.sizeButton5 = finder.findRequiredViewAsType(source, R.id.mall_fragment_size5, "field 'sizeButton5'", FlowSizeButton.class);
        target.sizeButton6 = finder.findRequiredViewAsType(source, R.id.mall_fragment_size6, "field 'sizeButton6'", FlowSizeButton.class);
        target.sizeButton7 = finder.findRequiredViewAsType(source, R.id.mall_fragment_size7, "field 'sizeButton7'", FlowSizeButton.class);
        // The eighth entry is bound as a RelativeLayout, not a FlowSizeButton, so the field's
        // declared type and the layout must both allow that.
        target.sizeButton8 = finder.findRequiredViewAsType(source, R.id.mall_fragment_size8, "field 'sizeButton8'", RelativeLayout.class);
        target.normalSelectedText = finder.findRequiredViewAsType(source, R.id.mall_select_size_text_normal, "field 'normalSelectedText'", TextView.class);
        target.selectedText = finder.findRequiredViewAsType(source, R.id.mall_select_size_text_selected, "field 'selectedText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // This guard relies on the target being nulled at the end of unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field assigned in the constructor is cleared here. A field added to one method
        // needs the matching line in the other.
        target.flowSetRL = null;
        target.setBlock1 = null;
        target.setBlock2 = null;
        target.sizeButton1 = null;
        target.sizeButton2 = null;
        target.sizeButton3 = null;
        target.sizeButton4 = null;
        target.sizeButton5 = null;
        target.sizeButton6 = null;
        target.sizeButton7 = null;
        target.sizeButton8 = null;
        target.normalSelectedText = null;
        target.selectedText = null;

        this.target = null;
    }
}

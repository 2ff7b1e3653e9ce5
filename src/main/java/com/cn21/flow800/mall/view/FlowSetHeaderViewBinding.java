/*
 * Butter Knife style binding that fills the header's single flowSetHeader field with the
 * FlowSetView found by id. unbind clears it once and throws on a second call.
 */
package com.cn21.flow800.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class FlowSetHeaderViewBinding<T extends FlowSetHeaderView> implements Unbinder {

    protected T target;

    public FlowSetHeaderViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The lookup fails with an exception if the id is missing or the view is not a
        // FlowSetView.
        target.flowSetHeader = finder.findRequiredViewAsType(source, R.id.mall_fragment_flowset_header, "field 'flowSetHeader'", FlowSetView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flowSetHeader = null;

        this.target = null;
    }
}

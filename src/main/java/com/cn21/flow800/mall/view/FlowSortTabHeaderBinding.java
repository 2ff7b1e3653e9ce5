/*
 * Butter Knife style binding that stores the FlowSortTablayout found by id in the header's field
 * named flowSetHeader. unbind clears it once and throws on a repeat call.
 */
package com.cn21.flow800.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class FlowSortTabHeaderBinding<T extends FlowSortTabHeader> implements Unbinder {

    protected T target;

    public FlowSortTabHeaderBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The field is named flowSetHeader but holds a FlowSortTablayout, and the lookup throws if
        // the view has another type.
        target.flowSetHeader = finder.findRequiredViewAsType(source, R.id.mall_fragment_sort_header, "field 'flowSetHeader'", FlowSortTablayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flowSetHeader = null;

        this.target = null;
    }
}

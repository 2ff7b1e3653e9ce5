/*
 * Butter Knife style binding for FlowSortTablayout. The constructor finds its container, tab row
 * and two tab labels by id and assigns them to the target's fields. unbind nulls them and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.cn21.flow800.mall.view;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class FlowSortTablayoutBinding<T extends FlowSortTablayout> implements Unbinder {

    protected T target;

    public FlowSortTablayoutBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws if its id is missing or the view has a different class. The
        // assignment order does not matter because the lookups are independent.
        target.mSortTabRelativeLayout = finder.findRequiredViewAsType(source, R.id.mall_fragment_sort_tab_rl, "field 'mSortTabRelativeLayout'", RelativeLayout.class);
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.mall_fragment_switch_tab, "field 'mTabLayout'", LinearLayout.class);
        target.mTab2 = finder.findRequiredViewAsType(source, R.id.mall_fragment_tab2, "field 'mTab2'", TextView.class);
        target.mTab1 = finder.findRequiredViewAsType(source, R.id.mall_fragment_tab1, "field 'mTab1'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The null target marks a binding that was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // These are the four fields set in the constructor. Keep the two lists matched when adding
        // or removing a view.
        target.mSortTabRelativeLayout = null;
        target.mTabLayout = null;
        target.mTab2 = null;
        target.mTab1 = null;

        this.target = null;
    }
}

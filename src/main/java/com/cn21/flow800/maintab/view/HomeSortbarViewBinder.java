/*
 * Fills and clears the view fields of a HomeSortbarView. The constructor uses the Finder to look
 * up five views by id within the source and stores each, cast to its expected type, on the target.
 * unbind() nulls those fields and drops the target reference, so the binder can be cleared only
 * once.
 */
package com.cn21.flow800.maintab.view;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class HomeSortbarViewBinder<T extends HomeSortbarView> implements Unbinder {
    protected T target;

    public HomeSortbarViewBinder(T target, Finder finder, Object source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type; the quoted string names the field in that error.
        target.mSortNewTab = finder.findRequiredViewAsType(source, R.id.flow_sort_new, "field 'mSortNewTab'", TextView.class);
        target.mSortHotTab = finder.findRequiredViewAsType(source, R.id.flow_sort_hot, "field 'mSortHotTab'", TextView.class);
        target.mSortLocalRL = finder.findRequiredViewAsType(source, R.id.flow_sort_choose_rl, "field 'mSortLocalRL'", RelativeLayout.class);
        target.mSortLocalTabSelected = finder.findRequiredViewAsType(source, R.id.flow_sort_choose, "field 'mSortLocalTabSelected'", TextView.class);
        target.mSortLocalTabNormal = finder.findRequiredViewAsType(source, R.id.flow_sort_normal, "field 'mSortLocalTabNormal'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws here rather than silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSortNewTab = null;
        target.mSortHotTab = null;
        target.mSortLocalRL = null;
        target.mSortLocalTabSelected = null;
        target.mSortLocalTabNormal = null;

        this.target = null;
    }
}

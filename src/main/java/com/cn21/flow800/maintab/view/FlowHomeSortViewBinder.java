/*
 * Binds the seven sort-bar views of a FlowHomeSortView to its fields by resource id, and clears
 * them again on unbind. The constructor looks up each view in source through the Finder, which
 * fails if a view is missing or of another type; the quoted field name is there for that error
 * message. unbind sets every field and then target to null, so only one unbind per binder can
 * succeed.
 */
package com.cn21.flow800.maintab.view;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class FlowHomeSortViewBinder<T extends FlowHomeSortView> implements Unbinder {
  protected T target;

  public FlowHomeSortViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.fakeLinearLayout = finder.findRequiredViewAsType(source, R.id.tab_home_sort_view_ll, "field 'fakeLinearLayout'", LinearLayout.class);
    target.fakeSortLayout = finder.findRequiredViewAsType(source, R.id.tab_home_sort_ll, "field 'fakeSortLayout'", LinearLayout.class);
    target.mSortNewTab = finder.findRequiredViewAsType(source, R.id.flow_sort_new, "field 'mSortNewTab'", TextView.class);
    target.mSortHotTab = finder.findRequiredViewAsType(source, R.id.flow_sort_hot, "field 'mSortHotTab'", TextView.class);
    target.mSortLocalRL = finder.findRequiredViewAsType(source, R.id.flow_sort_choose_rl, "field 'mSortLocalRL'", RelativeLayout.class);
    target.mSortLocalTabSelected = finder.findRequiredViewAsType(source, R.id.flow_sort_choose, "field 'mSortLocalTabSelected'", TextView.class);
    target.mSortLocalTabNormal = finder.findRequiredViewAsType(source, R.id.flow_sort_normal, "field 'mSortLocalTabNormal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is already null after the first unbind, so a repeated call fails here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeLinearLayout = null;
    target.fakeSortLayout = null;
    target.mSortNewTab = null;
    target.mSortHotTab = null;
    target.mSortLocalRL = null;
    target.mSortLocalTabSelected = null;
    target.mSortLocalTabNormal = null;

    this.target = null;
  }
}

/*
 * Binds the act fragment's list, sort view, frame layout and error layout to its fields. The
 * constructor finds each by resource id in source, and the Finder fails if a view is missing or
 * has another type. unbind nulls those fields and then target.
 */
package com.cn21.flow800.maintab.view;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.XListView;

public class TabMallActFragmentBinding<T extends TabMallActFragment> implements Unbinder {
  protected T target;

  public TabMallActFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListView = finder.findRequiredViewAsType(source, R.id.home_fragment_listView, "field 'mListView'", XListView.class);
    target.homeFlowSortView = finder.findRequiredViewAsType(source, R.id.home_flow_sort_view, "field 'homeFlowSortView'", FlowHomeSortView.class);
    target.homeFragmentFl = finder.findRequiredViewAsType(source, R.id.home_fragment_fl, "field 'homeFragmentFl'", FrameLayout.class);
    target.homeFragmentErrorLayout = finder.findRequiredViewAsType(source, R.id.home_fragment_error_layout, "field 'homeFragmentErrorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.homeFlowSortView = null;
    target.homeFragmentFl = null;
    target.homeFragmentErrorLayout = null;

    this.target = null;
  }
}

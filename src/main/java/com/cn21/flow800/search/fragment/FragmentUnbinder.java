/*
 * Binds the XListView with id search_listView into any BaseSearchFragment subtype when
 * constructed, and clears that field again on unbind. Unbind works only once.
 */
package com.cn21.flow800.search.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.XListView;

public class FragmentUnbinder<T extends BaseSearchFragment> implements Unbinder {
  protected T target;

  public FragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup: the finder is expected to fail rather than return null if the view is
    // missing from source.
    target.mXListView = finder.findRequiredViewAsType(source, R.id.search_listView, "field 'mXListView'", XListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXListView = null;

    this.target = null;
  }
}

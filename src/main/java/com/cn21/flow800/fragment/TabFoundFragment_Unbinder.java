/*
 * Clears the title-bar binding that was made on a TabFoundFragment. The constructor looks up the
 * required view by id and assigns it. unbind nulls that field and then the target.
 */
package com.cn21.flow800.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class TabFoundFragment_Unbinder<T extends TabFoundFragment> implements Unbinder {
  protected T target;

  public TabFoundFragment_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabSaleTitlebar = finder.findRequiredViewAsType(source, R.id.tab_sale_titlebar, "field 'mTabSaleTitlebar'", FLTitleBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabSaleTitlebar = null;

    // Dropping the target lets the fragment be collected after unbinding, and it marks this binder
    // as used.
    this.target = null;
  }
}

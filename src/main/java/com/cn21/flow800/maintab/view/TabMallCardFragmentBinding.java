/*
 * Binds the card fragment's list and tab bar by resource id to mXListView and tabLayout, which the
 * card listeners use. unbind sets both fields and target to null, so a second unbind throws
 * IllegalStateException.
 */
package com.cn21.flow800.maintab.view;

import android.support.design.widget.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.XListView;

public class TabMallCardFragmentBinding<T extends TabMallCardFragment> implements Unbinder {
  protected T target;

  public TabMallCardFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mXListView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mXListView'", XListView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXListView = null;
    target.tabLayout = null;

    this.target = null;
  }
}

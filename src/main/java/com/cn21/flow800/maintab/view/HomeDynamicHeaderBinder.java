/*
 * Binds the dynamic header's only view by resource id to dynamicView, and unbind clears it. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class HomeDynamicHeaderBinder<T extends HomeDynamicHeader> implements Unbinder {
  protected T target;

  public HomeDynamicHeaderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.dynamicView = finder.findRequiredViewAsType(source, R.id.fragment_tab_home_dynamic_header, "field 'dynamicView'", FlowHomeDynamicView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamicView = null;

    this.target = null;
  }
}

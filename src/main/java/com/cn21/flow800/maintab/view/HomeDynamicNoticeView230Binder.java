/*
 * Binds the notice text view by resource id to noticeTv, and unbind sets it to null. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.cn21.flow800.maintab.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class HomeDynamicNoticeView230Binder<T extends HomeDynamicNoticeView230> implements Unbinder {
  protected T target;

  public HomeDynamicNoticeView230Binder(T target, Finder finder, Object source) {
    this.target = target;

    target.noticeTv = finder.findRequiredViewAsType(source, R.id.tab_home_dynamic_notify_tv, "field 'noticeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noticeTv = null;

    this.target = null;
  }
}

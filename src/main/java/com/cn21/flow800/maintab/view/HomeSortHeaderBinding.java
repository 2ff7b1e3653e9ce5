/*
 * Binds the sort header's five views to its fields: the "new" and "hot" labels, the choose layout
 * and its two labels. The constructor finds each one by resource id in source, and the Finder
 * fails if a view is missing or has another type. unbind nulls those fields and then target.
 */
package com.cn21.flow800.maintab.view;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class HomeSortHeaderBinding<T extends HomeSortHeader> implements Unbinder {
  protected T target;

  public HomeSortHeaderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.sortHeaderNewText = finder.findRequiredViewAsType(source, R.id.sort_header_new, "field 'sortHeaderNewText'", TextView.class);
    target.sortHeaderHotText = finder.findRequiredViewAsType(source, R.id.sort_header_hot, "field 'sortHeaderHotText'", TextView.class);
    target.sortHeaderChooseRL = finder.findRequiredViewAsType(source, R.id.sort_header_choose_rl, "field 'sortHeaderChooseRL'", RelativeLayout.class);
    target.sortHeaderChooseText = finder.findRequiredViewAsType(source, R.id.sort_header_choose, "field 'sortHeaderChooseText'", TextView.class);
    target.sortHeaderNormalText = finder.findRequiredViewAsType(source, R.id.sort_header_normal, "field 'sortHeaderNormalText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sortHeaderNewText = null;
    target.sortHeaderHotText = null;
    target.sortHeaderChooseRL = null;
    target.sortHeaderChooseText = null;
    target.sortHeaderNormalText = null;

    this.target = null;
  }
}

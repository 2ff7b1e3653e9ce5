/*
 * ButterKnife unbinder for FlowConNoticeActivity. It assigns the title bar view to the activity's
 * mTitleBarView when constructed and clears that field on unbind.
 */
package com.cn21.flow800.flowcon.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class FlowConNoticeActivityUnbinder<T extends FlowConNoticeActivity> implements Unbinder {
  protected T target;

  public FlowConNoticeActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup fails if R.id.title_bar is absent or is not an FLTitleBar, and the error message
    // names the field.
    target.mTitleBarView = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBarView'", FLTitleBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBarView = null;

    this.target = null;
  }
}

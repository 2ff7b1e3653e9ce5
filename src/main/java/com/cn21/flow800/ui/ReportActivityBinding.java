/*
 * Binds the report screen's title bar and its reason, description and contact edit views from
 * source into a ReportActivity's fields, and clears them again. No listeners are attached, so
 * unbind only nulls the four fields and then target.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.edit.FLEditMultiLineView;
import com.cn21.flow800.ui.view.edit.FLEditSelectView;
import com.cn21.flow800.ui.view.edit.FLEditSimpleView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ReportActivityBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  public ReportActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its view id is absent from source, so the layout must contain all four
    // views.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.report_titlebar, "field 'mTitleBar'", FLTitleBar.class);
    target.mEditReason = finder.findRequiredViewAsType(source, R.id.report_reason, "field 'mEditReason'", FLEditSelectView.class);
    target.mEditDescription = finder.findRequiredViewAsType(source, R.id.report_description, "field 'mEditDescription'", FLEditMultiLineView.class);
    target.mEditContact = finder.findRequiredViewAsType(source, R.id.report_contact, "field 'mEditContact'", FLEditSimpleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mEditReason = null;
    target.mEditDescription = null;
    target.mEditContact = null;

    this.target = null;
  }
}

/*
 * Binds the disclaimer root view and its text onto the target and clears both in unbind. A second
 * unbind throws.
 */
package com.cn21.flow800.detail.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

// 免责声明
public class DisclaimerViewHolder<T extends DetailDisclaimerView> implements Unbinder {
  protected T target;

  public DisclaimerViewHolder(final T target, Finder finder, Object source) {
    this.target = target;

    // vRoot is kept as an uncast View, so any layout type may carry detail_disclaimer_root.
    target.vRoot = finder.findRequiredView(source, R.id.detail_disclaimer_root, "field 'vRoot'");
    target.mDisclaimerText = finder.findRequiredViewAsType(source, R.id.detail_disclaimer_tv, "field 'mDisclaimerText'", TextView.class);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target.vRoot = null;
    this.target.mDisclaimerText = null;

    this.target = null;
  }
}

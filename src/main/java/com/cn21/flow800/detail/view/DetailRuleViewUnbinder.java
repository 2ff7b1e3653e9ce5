/*
 * Binds the rule section's title and body text views at construction. unbind nulls them and then
 * the target.
 */
package com.cn21.flow800.detail.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

// 规则说明
public class DetailRuleViewUnbinder<T extends DetailRuleView> implements Unbinder {
  protected T target;

  public DetailRuleViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.common_classify_title_tv, "field 'mTitle'", TextView.class);
    // ProblemViewHolder binds the same detail_rule_tv id, so both sections share this layout
    // shape.
    target.mRuleTv = finder.findRequiredViewAsType(source, R.id.detail_rule_tv, "field 'mRuleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target.mTitle = null;
    this.target.mRuleTv = null;

    this.target = null;
  }
}

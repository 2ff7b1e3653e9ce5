/*
 * Binds the problem section's title and body text onto the target and clears them in unbind.
 */
package com.cn21.flow800.detail.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

// 常见问题
public class ProblemViewHolder<T extends DetailProblemView> implements Unbinder {
  protected T target;

  public ProblemViewHolder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.common_classify_title_tv, "field 'mTitle'", TextView.class);
    // The body reuses detail_rule_tv, the id DetailRuleViewUnbinder binds, so this section's
    // layout has the rule section's shape.
    target.mProblemTv = finder.findRequiredViewAsType(source, R.id.detail_rule_tv, "field 'mProblemTv'", TextView.class);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target.mTitle = null;
    this.target.mProblemTv = null;

    this.target = null;
  }
}

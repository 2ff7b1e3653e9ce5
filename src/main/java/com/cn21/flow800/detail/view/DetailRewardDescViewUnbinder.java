/*
 * Binds a reward TableLayout, a description TextView and a divider view onto the target, and
 * clears them in unbind. A missing id makes construction throw.
 */
package com.cn21.flow800.detail.view;

import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class DetailRewardDescViewUnbinder<T extends DetailRewardDescView> implements Unbinder {
  protected T target;

  public DetailRewardDescViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mRewardTable = finder.findRequiredViewAsType(source, R.id.detail_reward_table, "field 'mRewardTable'", TableLayout.class);
    target.mDescTv = finder.findRequiredViewAsType(source, R.id.detail_desc_tv, "field 'mDescTv'", TextView.class);
    // findRequiredView gives an uncast View, so mDescLine may be any view type in the layout.
    target.mDescLine = finder.findRequiredView(source, R.id.detail_reward_desc_line, "field 'mDescLine'");
  }

  @Override
  public void unbind() {
    // unbind is one-shot: target is nulled last, so a second call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target.mRewardTable = null;
    this.target.mDescTv = null;
    this.target.mDescLine = null;

    this.target = null;
  }
}

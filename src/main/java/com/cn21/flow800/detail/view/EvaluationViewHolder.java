/*
 * Binds the evaluation section onto the target: three point text views for reality, speed and
 * difficulty, plus their enclosing LinearLayout. unbind nulls all four and then the target.
 */
package com.cn21.flow800.detail.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

/**
 * 评价信息
 */
public class EvaluationViewHolder<T extends DetailEvaluationView> implements Unbinder {
  protected T target;

  public EvaluationViewHolder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so the layout must contain all four ids. If one is missing,
    // construction throws, and the fields assigned before it stay set.
    target.mEvaluationRealityPointTv = finder.findRequiredViewAsType(source, R.id.detail_evaluation_reality_point_tv, "field 'mEvaluationRealityPointTv'", TextView.class);
    target.mEvaluationSpeedPointTv = finder.findRequiredViewAsType(source, R.id.detail_evaluation_speed_point_tv, "field 'mEvaluationSpeedPointTv'", TextView.class);
    target.mEvaluationDifficultyPointTv = finder.findRequiredViewAsType(source, R.id.detail_evaluation_difficulty_point_tv, "field 'mEvaluationDifficultyPointTv'", TextView.class);
    target.mEvaluationLayout = finder.findRequiredViewAsType(source, R.id.detail_evaluation_layout, "field 'mEvaluationLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException, since target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target.mEvaluationRealityPointTv = null;
    this.target.mEvaluationSpeedPointTv = null;
    this.target.mEvaluationDifficultyPointTv = null;
    this.target.mEvaluationLayout = null;

    this.target = null;
  }
}

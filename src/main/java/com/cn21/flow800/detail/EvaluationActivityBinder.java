/*
 * Binds the evaluation screen's title bar, logos, texts and three rating bars from the source into
 * fields of the target activity, and clears them again on unbind. The constructor must run after
 * the layout is inflated, because findRequiredViewAsType fails when an id is absent. After unbind
 * the target is released, and a second unbind throws.
 */
package com.cn21.flow800.detail;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.FLRatingBar;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class EvaluationActivityBinder<T extends EvaluationActivity> implements Unbinder {
  protected T target;

  public EvaluationActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup passes a field description, which appears in the error raised if the id is
    // missing or the view has the wrong type.
    target.mEvaluationTitlebar = finder.findRequiredViewAsType(source, R.id.activity_act_evaluation_titlebar, "field 'mEvaluationTitlebar'", FLTitleBar.class);
    target.mActLogo = finder.findRequiredViewAsType(source, R.id.activity_act_evaluation_logo, "field 'mActLogo'", ImageView.class);
    target.mActTitle = finder.findRequiredViewAsType(source, R.id.activity_act_evaluation_title, "field 'mActTitle'", TextView.class);
    target.mBrandLogo = finder.findRequiredViewAsType(source, R.id.activity_act_evaluation_brand_logo, "field 'mBrandLogo'", ImageView.class);
    target.mBrandName = finder.findRequiredViewAsType(source, R.id.activity_act_evaluation_brand_name, "field 'mBrandName'", TextView.class);
    target.mRealityRating = finder.findRequiredViewAsType(source, R.id.activity_act_evaluation_reality_rating, "field 'mRealityRating'", FLRatingBar.class);
    target.mSpeedRating = finder.findRequiredViewAsType(source, R.id.activity_act_evaluation_speed_rating, "field 'mSpeedRating'", FLRatingBar.class);
    target.mDifficultyRating = finder.findRequiredViewAsType(source, R.id.activity_act_evaluation_difficulty_rating, "field 'mDifficultyRating'", FLRatingBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEvaluationTitlebar = null;
    target.mActLogo = null;
    target.mActTitle = null;
    target.mBrandLogo = null;
    target.mBrandName = null;
    target.mRealityRating = null;
    target.mSpeedRating = null;
    target.mDifficultyRating = null;

    this.target = null;
  }
}

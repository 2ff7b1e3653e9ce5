/*
 * Wires a RecommendActivity's views into its fields and undoes that on unbind. The constructor
 * looks up each view by id in source through Finder, which fails when a required view is absent,
 * and stores it on target; the URL-copy view also gets a debouncing click listener that calls back
 * into the activity. unbind must follow the constructor once: it nulls every bound field, detaches
 * that listener and drops target.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.edit.FLEditMultiLineView;
import com.cn21.flow800.ui.view.edit.FLEditSelectView;
import com.cn21.flow800.ui.view.edit.FLEditSimpleView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class RecommendActivityBinding<T extends RecommendActivity> implements Unbinder {
  protected T target;

  public RecommendActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.recommend_tv_url_copy, "field 'mRecommendTvUrlCopy' and method 'onClick'");
    target.mRecommendTvUrlCopy = finder.castView(view, R.id.recommend_tv_url_copy, "field 'mRecommendTvUrlCopy'", TextView.class);
    // The URL-copy view is kept so unbind can detach its click listener later; it is the only view
    // given a listener here.
    clickedView = view;
    view.setOnClickListener(new RecommendUrlCopyClickListener(this, target));

    target.mRecommendEtUrl = finder.findRequiredViewAsType(source, R.id.recommend_et_url, "field 'mRecommendEtUrl'", FLEditSimpleView.class);
    target.mRecommendEtExperience = finder.findRequiredViewAsType(source, R.id.recommend_et_experience, "field 'mRecommendEtExperience'", FLEditSelectView.class);
    target.mRecommendEtDescription = finder.findRequiredViewAsType(source, R.id.recommend_et_description, "field 'mRecommendEtDescription'", FLEditMultiLineView.class);
    target.mRecommendTitleBar = finder.findRequiredViewAsType(source, R.id.recommend_titlebar, "field 'mRecommendTitleBar'", FLTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecommendTvUrlCopy = null;
    target.mRecommendEtUrl = null;
    target.mRecommendEtExperience = null;
    target.mRecommendEtDescription = null;
    target.mRecommendTitleBar = null;

    ((View) clickedView).setOnClickListener(null);
    clickedView = null;

    this.target = null;
  }

  private View clickedView;
}

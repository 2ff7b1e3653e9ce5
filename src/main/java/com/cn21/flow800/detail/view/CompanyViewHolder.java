/*
 * Binds the four text views of the supplier-introduction section onto the target's fields at
 * construction and nulls them in unbind, so the target must not use those fields after unbind.
 * Every lookup is required, so a layout missing any of the ids makes construction throw.
 */
package com.cn21.flow800.detail.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

/**
 * 供应商介绍
 */
public class CompanyViewHolder<T extends DetailCompanyView> implements Unbinder {
  protected T target;

  public CompanyViewHolder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.common_classify_title_tv, "field 'mTitleTv'", TextView.class);
    target.mIntroductionTv = finder.findRequiredViewAsType(source, R.id.detail_company_introduction_tv, "field 'mIntroductionTv'", TextView.class);
    target.mWebsiteLabel = finder.findRequiredViewAsType(source, R.id.detail_company_website_label, "field 'mWebsiteLabel'", TextView.class);
    target.mWebsite = finder.findRequiredViewAsType(source, R.id.detail_company_website, "field 'mWebsite'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works once. Target is nulled last, so a second call throws instead of passing
    // silently.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target.mTitleTv = null;
    this.target.mIntroductionTv = null;
    this.target.mWebsiteLabel = null;
    this.target.mWebsite = null;

    this.target = null;
  }
}

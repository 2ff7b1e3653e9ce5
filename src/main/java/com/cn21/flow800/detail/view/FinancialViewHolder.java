/*
 * Binds the financial-product section's title, company name, credentials number and fund
 * trusteeship text views onto the target, and nulls them in unbind.
 */
package com.cn21.flow800.detail.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

/**
 * 金融商品信息
 */
public class FinancialViewHolder<T extends DetailFinancialView> implements Unbinder {
  protected T target;

  public FinancialViewHolder(final T target, Finder finder, Object source) {
    this.target = target;

    // common_classify_title_tv is also bound by the company, rule, problem, process and
    // product-info binders. Each resolves it within its own source.
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.common_classify_title_tv, "field 'mTitleTv'", TextView.class);
    target.mCompanyName = finder.findRequiredViewAsType(source, R.id.detail_financial_company_name, "field 'mCompanyName'", TextView.class);
    target.mCredentialsNumber = finder.findRequiredViewAsType(source, R.id.detail_financial_credentials_number, "field 'mCredentialsNumber'", TextView.class);
    target.mFundTrusteeship = finder.findRequiredViewAsType(source, R.id.detail_financial_fund_trusteeship, "field 'mFundTrusteeship'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind may run once. Nulling target last makes any later call throw.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target.mTitleTv = null;
    this.target.mCompanyName = null;
    this.target.mCredentialsNumber = null;
    this.target.mFundTrusteeship = null;

    this.target = null;
  }
}

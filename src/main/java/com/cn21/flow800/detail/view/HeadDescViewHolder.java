/*
 * Binds nineteen views of the price-and-description header onto the target: the fee pieces, a
 * transfer-time block with its button, plan text, three tags, an appointment view and a spannable
 * text area. unbind nulls the same nineteen fields and then target. Every lookup is required, so a
 * layout missing any id throws during construction, and the fields assigned before it stay set.
 */
package com.cn21.flow800.detail.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

/**
 * 价格及介绍信息
 */
public class HeadDescViewHolder<T extends DetailHeadDescView> implements Unbinder {
  protected T target;

  public HeadDescViewHolder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mDescTitleText = finder.findRequiredViewAsType(source, R.id.detail_desc_title, "field 'mDescTitleText'", TextView.class);
    target.mFeeLayout = finder.findRequiredViewAsType(source, R.id.detail_fee_layout, "field 'mFeeLayout'", LinearLayout.class);
    target.ivReward = finder.findRequiredViewAsType(source, R.id.detail_iv_reward, "field 'ivReward'", ImageView.class);
    target.tvSignRMB = finder.findRequiredViewAsType(source, R.id.detail_tv_sign_rmb, "field 'tvSignRMB'", TextView.class);
    // The fee is split into an integer view and a decimal view, so its two parts are set through
    // separate fields.
    target.tvFeeInteger = finder.findRequiredViewAsType(source, R.id.detail_fee_integer_tv, "field 'tvFeeInteger'", TextView.class);
    target.tvFeeDecimal = finder.findRequiredViewAsType(source, R.id.detail_fee_decimal_tv, "field 'tvFeeDecimal'", TextView.class);
    target.tvPerriod = finder.findRequiredViewAsType(source, R.id.detail_fee_period_tv, "field 'tvPerriod'", TextView.class);
    // vTransferTime, and vAppoitment below, are bound as plain Views, so their layout type is not
    // constrained.
    target.vTransferTime = finder.findRequiredView(source, R.id.detail_header_rl_transfer, "field 'vTransferTime'");
    target.tvTransferTime = finder.findRequiredViewAsType(source, R.id.detail_tv_transfer_time, "field 'tvTransferTime'", TextView.class);
    target.tvTransferTimeUnit = finder.findRequiredViewAsType(source, R.id.detail_tv_transfer_time_unit, "field 'tvTransferTimeUnit'", TextView.class);
    // The button is looked up as a Button. If the layout puts another view type under this id, the
    // type check makes construction throw.
    target.btnTransferTimeDesc = finder.findRequiredViewAsType(source, R.id.detail_btn_transfer_desc, "field 'btnTransferTimeDesc'", Button.class);
    target.mPlanDesTv = finder.findRequiredViewAsType(source, R.id.detail_plan_des_tv, "field 'mPlanDesTv'", TextView.class);
    target.mFeeAndPlanLayout = finder.findRequiredViewAsType(source, R.id.detail_fee_and_plan, "field 'mFeeAndPlanLayout'", RelativeLayout.class);
    // The three tags are bound as separate fields, so the header has slots for at most three tags.
    target.tvTag1 = finder.findRequiredViewAsType(source, R.id.detail_tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = finder.findRequiredViewAsType(source, R.id.detail_tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = finder.findRequiredViewAsType(source, R.id.detail_tv_tag3, "field 'tvTag3'", TextView.class);
    target.vAppoitment = finder.findRequiredView(source, R.id.detail_rl_appoitment, "field 'vAppoitment'");
    target.mSpannableTv = finder.findRequiredViewAsType(source, R.id.detail_spannable_tv, "field 'mSpannableTv'", TextView.class);
    target.mSpannableLayout = finder.findRequiredViewAsType(source, R.id.detail_spannable_layout, "field 'mSpannableLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // unbind clears every field set in the constructor. A field added there must also be nulled
    // here, or its view stays referenced after unbind.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target.mDescTitleText = null;
    this.target.mFeeLayout = null;
    this.target.ivReward = null;
    this.target.tvSignRMB = null;
    this.target.tvFeeInteger = null;
    this.target.tvFeeDecimal = null;
    this.target.tvPerriod = null;
    this.target.vTransferTime = null;
    this.target.tvTransferTime = null;
    this.target.tvTransferTimeUnit = null;
    this.target.btnTransferTimeDesc = null;
    this.target.mPlanDesTv = null;
    this.target.mFeeAndPlanLayout = null;
    this.target.tvTag1 = null;
    this.target.tvTag2 = null;
    this.target.tvTag3 = null;
    this.target.vAppoitment = null;
    this.target.mSpannableTv = null;
    this.target.mSpannableLayout = null;

    this.target = null;
  }
}

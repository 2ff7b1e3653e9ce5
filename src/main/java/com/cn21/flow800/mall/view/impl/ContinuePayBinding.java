/*
 * Connects the continue-payment screen's views to fields of a ContinuePayActivity and clears them
 * again, in ButterKnife's Unbinder style. The constructor resolves sixteen views from source by
 * resource id and assigns them straight into the activity. unbind() nulls those same fields and
 * then its own target reference. PayMethodCheckListener, RechargeNumFormatWatcher and
 * RechargeSubmitListener read rbWechatPay, rbAlipay and etRechargeNum from the activity, so they
 * only work between construction and unbind().
 */
package com.cn21.flow800.mall.view.impl;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ContinuePayBinding<T extends ContinuePayActivity> implements Unbinder {
  protected T target;

  public ContinuePayBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails when source has no view with the id or the view has another class,
    // and the error names the quoted field, so a layout mismatch shows up at bind time.
    target.mTitleBarView = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBarView'", FLTitleBar.class);
    target.etRechargeNum = finder.findRequiredViewAsType(source, R.id.aty_place_order_et_recharge_num, "field 'etRechargeNum'", EditText.class);
    target.tvQualification = finder.findRequiredViewAsType(source, R.id.aty_place_order_tv_qualification, "field 'tvQualification'", TextView.class);
    // btnStore uses findRequiredView without a class argument, so any view type under that id is
    // accepted.
    target.btnStore = finder.findRequiredView(source, R.id.aty_order_detail_rl_store, "field 'btnStore'");
    target.ivStoreLogo = finder.findRequiredViewAsType(source, R.id.aty_order_detail_iv_store, "field 'ivStoreLogo'", CircleImageView.class);
    target.tvStoreName = finder.findRequiredViewAsType(source, R.id.aty_order_detail_iv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivGoodsPic = finder.findRequiredViewAsType(source, R.id.aty_order_detail_iv_goods, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsRemindInfo = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_title_goods_remind_info, "field 'tvGoodsRemindInfo'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_goods_price, "field 'tvPrice'", TextView.class);
    target.tlGoodsParams = finder.findRequiredViewAsType(source, R.id.aty_place_order_tl_params, "field 'tlGoodsParams'", TableLayout.class);
    target.rgPayMethods = finder.findRequiredViewAsType(source, R.id.aty_place_order_radio_group_pey_method, "field 'rgPayMethods'", RadioGroup.class);
    target.rbWechatPay = finder.findRequiredViewAsType(source, R.id.aty_place_order_radio_pay_btn_wechat, "field 'rbWechatPay'", RadioButton.class);
    target.rbAlipay = finder.findRequiredViewAsType(source, R.id.aty_place_order_radio_pay_btn_alipay, "field 'rbAlipay'", RadioButton.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.view_empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.btnPay = finder.findRequiredViewAsType(source, R.id.aty_place_order_btn_pay, "field 'btnPay'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBarView = null;
    target.etRechargeNum = null;
    target.tvQualification = null;
    target.btnStore = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsRemindInfo = null;
    target.tvPrice = null;
    target.tlGoodsParams = null;
    target.rgPayMethods = null;
    target.rbWechatPay = null;
    target.rbAlipay = null;
    target.emptyLayout = null;
    target.btnPay = null;

    // Clearing target releases the activity and arms the double-unbind check above.
    this.target = null;
  }
}

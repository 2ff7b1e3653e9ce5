/*
 * Binds the views of the order detail screen into fields of an OrderDetailActivity or subclass, in
 * ButterKnife style. The constructor looks up each view in source by its resource id through the
 * Finder and assigns it straight into the target's field. unbind later sets every one of those
 * fields back to null and drops the target reference. Construction must happen once the layout
 * holding these ids is in place, and unbind may be called only once. Views are looked up in the
 * listed order, so a missing id stops binding with the earlier fields already set.
 */
package com.cn21.flow800.mall.view.impl;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.FLScrollView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

/**
 * Holds the bound activity so unbind can clear its fields; it becomes null after unbind, which is
 * how a second unbind is detected.
 */
public class OrderDetailActivityBinder<T extends OrderDetailActivity> implements Unbinder { protected T target;

  /**
   * Each lookup throws with the quoted field name when the id is absent from source, and
   * findRequiredViewAsType also throws when the view is not of the given class. Renaming a field
   * means updating both the assignment and that quoted name.
   */
  public OrderDetailActivityBinder(T target, Finder finder, Object source) {  this.target = target;
    target.mTitleBarView = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBarView'", FLTitleBar.class);
    target.mScrollview = finder.findRequiredViewAsType(source, R.id.aty_order_detail_scrollview, "field 'mScrollview'", FLScrollView.class);
    target.ivOrderState = finder.findRequiredViewAsType(source, R.id.aty_order_detail_iv_order_status, "field 'ivOrderState'", ImageView.class);
    target.tvOrderStateStr = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_order_status_str, "field 'tvOrderStateStr'", TextView.class);
    target.tvOrderStateMsg = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_order_status_msg, "field 'tvOrderStateMsg'", TextView.class);
    target.llActivityInfo = finder.findRequiredViewAsType(source, R.id.aty_order_detail_rl_activity_info, "field 'llActivityInfo'", LinearLayout.class);
    target.tvRechargeInfo = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_recharge_info, "field 'tvRechargeInfo'", TextView.class);
    target.ivAtyLink = finder.findRequiredViewAsType(source, R.id.aty_order_detail_iv_aty_link, "field 'ivAtyLink'", ImageView.class);
    // btnStore and the other fields looked up with findRequiredView receive a plain View with no
    // type check, so their fields must be of a type a View can be assigned to.
    target.btnStore = finder.findRequiredView(source, R.id.aty_order_detail_rl_store, "field 'btnStore'");
    target.ivStore = finder.findRequiredViewAsType(source, R.id.aty_order_detail_iv_store, "field 'ivStore'", CircleImageView.class);
    target.tvStoreName = finder.findRequiredViewAsType(source, R.id.aty_order_detail_iv_store_name, "field 'tvStoreName'", TextView.class);
    target.btnGoodsDetail = finder.findRequiredView(source, R.id.aty_order_detail_rl_goods_detail, "field 'btnGoodsDetail'");
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.aty_order_detail_iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsRemindInfo = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_title_goods_remind_info, "field 'tvGoodsRemindInfo'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tlGoodsParams = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tl_params, "field 'tlGoodsParams'", TableLayout.class);
    target.rlServiceContact = finder.findRequiredView(source, R.id.aty_order_detail_rl_service_contact, "field 'rlServiceContact'");
    target.rlBusinessContact = finder.findRequiredView(source, R.id.aty_order_detail_rl_business_service, "field 'rlBusinessContact'");
    target.tvOrderId = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayMethod = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.btnCopy = finder.findRequiredView(source, R.id.aty_order_detail_rl_copy, "field 'btnCopy'");
    target.vOrderOperater = finder.findRequiredView(source, R.id.aty_order_detail_rl_order_operator, "field 'vOrderOperater'");
    target.btnPay = finder.findRequiredViewAsType(source, R.id.aty_order_pay, "field 'btnPay'", Button.class);
    target.btnRefundPrecess = finder.findRequiredViewAsType(source, R.id.aty_order_detail_refund_precess, "field 'btnRefundPrecess'", Button.class);
    target.btnCancelOrder = finder.findRequiredViewAsType(source, R.id.aty_order_cancel_order, "field 'btnCancelOrder'", Button.class);
    target.btnRefund = finder.findRequiredViewAsType(source, R.id.aty_order_refund, "field 'btnRefund'", Button.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.aty_order_confirm, "field 'btnConfirm'", Button.class);
    target.btnOncemore = finder.findRequiredViewAsType(source, R.id.aty_order_btn_oncemore, "field 'btnOncemore'", Button.class);
    // emptyLayout is bound last, so it is set only when every earlier id was found.
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.view_empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call, made after target was cleared, is rejected with IllegalStateException rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any field added to the constructor needs a matching null assignment here, or it keeps its
    // view after unbind.
    target.mTitleBarView = null;
    target.mScrollview = null;
    target.ivOrderState = null;
    target.tvOrderStateStr = null;
    target.tvOrderStateMsg = null;
    target.llActivityInfo = null;
    target.tvRechargeInfo = null;
    target.ivAtyLink = null;
    target.btnStore = null;
    target.ivStore = null;
    target.tvStoreName = null;
    target.btnGoodsDetail = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsRemindInfo = null;
    target.tvGoodsPrice = null;
    target.tlGoodsParams = null;
    target.rlServiceContact = null;
    target.rlBusinessContact = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvPayMethod = null;
    target.btnCopy = null;
    target.vOrderOperater = null;
    target.btnPay = null;
    target.btnRefundPrecess = null;
    target.btnCancelOrder = null;
    target.btnRefund = null;
    target.btnConfirm = null;
    target.btnOncemore = null;
    target.emptyLayout = null;

    // Dropping the target both releases the activity and arms the check above for any later call.
    this.target = null;
  }
}

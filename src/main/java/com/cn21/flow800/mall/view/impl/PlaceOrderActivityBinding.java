/*
 * Binds every view the place-order screen uses into the activity's fields at construction, and
 * sets all of them back to null on unbind. The fields cover the recharge number input, the
 * qualification text, the contact icon, the store and goods details, the parameter table, the
 * pay-method group with its two buttons, the empty layout, the pay button and the touch-focus
 * overlay. Other listeners in this package read these fields directly through the activity, so the
 * fields are usable only between construction and unbind.
 */
package com.cn21.flow800.mall.view.impl;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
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

public class PlaceOrderActivityBinding<T extends PlaceOrderActivity> implements Unbinder {

    protected T target;

    /**
     * Every lookup is required: a view id missing from the layout makes Finder throw here, at bind
     * time, rather than leave a null field to fail later.
     */
    public PlaceOrderActivityBinding(T target, Finder finder, Object object) {
        this.target = target;

        target.mTitleBarView = finder.findRequiredViewAsType(object, R.id.title_bar, "field 'mTitleBarView'",
                FLTitleBar.class);
        // Typed as AutoCompleteTextView so that PhoneNumberTextWatcher can attach its contact
        // completion adapter to this field.
        target.etRechargeNum = finder.findRequiredViewAsType(object, R.id.aty_place_order_et_recharge_num,
                "field 'etRechargeNum'", AutoCompleteTextView.class);
        target.tvQualification = finder.findRequiredViewAsType(object, R.id.aty_place_order_tv_qualification,
                "field 'tvQualification'", TextView.class);
        target.ivContact = finder.findRequiredViewAsType(object, R.id.aty_place_order_iv_contact, "field 'ivContact'", ImageView.class);
        // btnStore and flTouchFocus are bound as plain View, so no class check is made on them.
        target.btnStore = finder.findRequiredView(object, R.id.aty_order_detail_rl_store, "field 'btnStore'");
        target.ivStoreLogo = finder.findRequiredViewAsType(object, R.id.aty_order_detail_iv_store, "field 'ivStoreLogo'", CircleImageView.class);
        target.tvStoreName = finder.findRequiredViewAsType(object, R.id.aty_order_detail_iv_store_name, "field 'tvStoreName'", TextView.class);
        target.ivGoodsPic = finder.findRequiredViewAsType(object, R.id.aty_order_detail_iv_goods, "field 'ivGoodsPic'", ImageView.class);
        target.tvGoodsName = finder.findRequiredViewAsType(object, R.id.aty_order_detail_tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsRemindInfo = finder.findRequiredViewAsType(object, R.id.aty_order_detail_tv_title_goods_remind_info,
                "field 'tvGoodsRemindInfo'", TextView.class);
        target.tvPrice = finder.findRequiredViewAsType(object, R.id.aty_order_detail_tv_goods_price, "field 'tvPrice'", TextView.class);
        target.tlGoodsParams = finder.findRequiredViewAsType(object, R.id.aty_place_order_tl_params, "field 'tlGoodsParams'", TableLayout.class);
        target.rgPayMethods = finder.findRequiredViewAsType(object, R.id.aty_place_order_radio_group_pey_method,
                "field 'rgPayMethods'", RadioGroup.class);
        // PayMethodCheckedListener compares the checked id against these two buttons to choose
        // directionalType.
        target.rbWechatPay = finder.findRequiredViewAsType(object, R.id.aty_place_order_radio_pay_btn_wechat, "field 'rbWechatPay'",
                RadioButton.class);
        target.rbAlipay = finder.findRequiredViewAsType(object, R.id.aty_place_order_radio_pay_btn_alipay, "field 'rbAlipay'", RadioButton.class);
        target.emptyLayout = finder.findRequiredViewAsType(object, R.id.view_empty_layout, "field 'emptyLayout'", EmptyLayout.class);
        target.btnPay = finder.findRequiredViewAsType(object, R.id.aty_place_order_btn_pay, "field 'btnPay'", Button.class);
        // The overlay is shown by PlaceOrderFocusChangeListener and hidden by
        // FocusClearTouchListener when it is touched.
        target.flTouchFocus = finder.findRequiredView(object, R.id.fl_touch_focus, "field 'flTouchFocus'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments, a listener in this package that reads one of these fields gets
        // null.
        target.mTitleBarView = null;
        target.etRechargeNum = null;
        target.tvQualification = null;
        target.ivContact = null;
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
        target.flTouchFocus = null;

        // Clearing target is what the null check above uses to detect a repeated unbind.
        this.target = null;
    }
}

/*
 * Shows a refund form for one order and submits it as a RefundRequest through a RefundModel. The
 * OrderDetail and order id come from the launching Intent. The goods name, picture, price, refund
 * fee and the stored phone number are bound into the views. Small listener classes in the same
 * package call back into showReasonDialog, validateInput and submitRefund, and the submit listener
 * carries the order id captured when the title bar is set up. The model is registered with
 * addRequest, so BaseMallActivity unsubscribes it when the screen is destroyed.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.mall.bean.RefundRequest;
import com.cn21.flow800.mall.model.RefundModel;
import com.cn21.flow800.mall.model.impl.RefundModelImpl;
import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.dialog2.PriceSpannableBuilder;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.model.ListItem;
import com.cn21.flow800.ui.view.edit.FLEditMultiLineView;
import com.cn21.flow800.ui.view.edit.FLEditSelectView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseMallActivity {

    @BindView(R.id.aty_order_detail_iv_goods)
    ImageView ivGoods;
    @BindView(R.id.aty_order_detail_tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.aty_order_detail_tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.aty_apply_refund_et_phone)
    EditText etPhone;
    @BindView(R.id.aty_apply_refund_et_fee)
    TextView etRefundFee;
    @BindView(R.id.title_bar)
    FLTitleBar mTitleBar;
    @BindView(R.id.aty_apply_refund_edit_explain)
    FLEditMultiLineView mEditExplain;
    @BindView(R.id.aty_apply_refund_edit_reason)
    FLEditSelectView mEditReason;

    /**
     * Typed as RefundModel but also handed to addRequest, which takes a BaseModel, so onDestroy
     * calls unsubscribeAll on it.
     */
    RefundModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);
        // Must be set before any dialog opens, because BaseMallActivity.showDialog builds its
        // LoadingDialog from this field.
        this.context = this;

        Intent intent = getIntent();
        OrderDetail detail = (OrderDetail) intent.getSerializableExtra("goods_detail");
        // A missing extra is replaced by an empty OrderDetail, so bindGoods can call its getters
        // without null checks.
        if (null == detail) {
            detail = new OrderDetail();
        }
        // The id is not checked; a missing extra gives null, which still reaches the submit
        // listener and the request.
        String id = getIntent().getStringExtra("order_id");
        presenter = new RefundModelImpl();
        addRequest(presenter);
        setupViews(detail, id);
    }

    private void setupViews(OrderDetail detail, String id) {
        setupTitleBar(id);
        bindGoods(detail);
        mEditReason.setOnClickListener(new ApplyRefundClickListener(this));
        etPhone.setOnClickListener(new ApplyRefundPhoneClickListener(this));
        mEditExplain.setOnClickListener(new ApplyRefundDetailsClickListener(this));
        mEditExplain.requestFocus();
        mEditExplain.setWordMax(150); //默认最大输入150字
        // Sets ready, so a later showData dismisses the loading dialog instead of finishing this
        // activity.
        markReady();
    }

    /**
     * Package-private so the listener classes can open it. It offers two fixed reasons keyed "0"
     * and "1", and the choice comes back through ApplyRefundReasonListener.
     */
    final void showReasonDialog() {
        List<ListItem> dataSet = new ArrayList<>();
        ListItem item = new ListItem("0", "流量未到账", true);
        ListItem item1 = new ListItem("1", "商品与描述不符", false);
        dataSet.add(item);
        dataSet.add(item1);
        OptionMenuDialog dialog = new OptionMenuDialog(this);
        dialog.setHeaderText("退款原因");
        dialog.setOptions(dataSet);
        dialog.setOnOptionClickListener(new ApplyRefundReasonListener(this));
        dialog.show();
    }

    private void setupTitleBar(String id) {
        mTitleBar.setDividerHidden(true);
        mTitleBar.attachStatusBar(true, 0, null);
        mTitleBar.setTitle("申请退款");
        mTitleBar.getLeftIcon().setOnClickListener(new ApplyRefundFinishListener(this));
        // The id is bound into the submit listener now, so the title button always submits for the
        // order this screen was opened with.
        mTitleBar.setRightText("提交").setOnClickListener(createSubmitListener(id));
    }

    private void bindGoods(OrderDetail detail) {
        tvGoodsName.setText(detail.getGoods_name());
        Glide.with(this).load(detail.getGoods_pic_addr()).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(R.drawable.icon_common_logo_loading_default)
                .into(ivGoods);
        tvGoodsPrice.setText(PriceSpannableBuilder.buildPriceSpannable(detail.getTotal_fee()));
        // submitRefund reads this text back, so the request's refund fee keeps the "¥ " prefix.
        // For example, a total fee of 10 is sent as "¥ 10".
        etRefundFee.setText("¥ " + detail.getTotal_fee());
        // The phone field starts with the number saved in UserPrefs, and the user may change it.
        etPhone.setText(UserPrefs.getUserPhoneNumber(this));
    }

    private View.OnClickListener createSubmitListener(String id) {
        return new ApplyRefundSubmitListener(this, id);
    }

    /**
     * The checks run in order, and the first failure shows its toast and returns false. The phone
     * check counts only trimmed characters, so any 11-character text passes. The 150 limit matches
     * the setWordMax value set in setupViews.
     */
    final boolean validateInput() {
        if (TextUtils.isEmpty(mEditReason.getInputText().toString().trim())) {
            ToastHelper.show("请选择退款原因");
            return false;
        }
        if (11 != etPhone.getText().toString().trim().length()) {
            ToastHelper.show("请输入正确的11位手机号码");
            return false;
        }
        if (mEditExplain.getWordCount() > 150) {
            ToastHelper.show("退款说明不能超过150个字");
            return false;
        }
        return true;
    }

    /**
     * The loading dialog opened here stays until showData is called or the user cancels it. Every
     * text field is trimmed before it goes into the request.
     */
    void submitRefund(String id) {
        showDialog("", null);
        RefundRequest request = new RefundRequest();
        request.setOrder_id(id);
        request.setRefund_reason(mEditReason.getInputText().toString().trim());
        request.setPhone(etPhone.getText().toString().trim());
        request.setRefund_fee(etRefundFee.getText().toString().trim());
        request.setRefund_explain(mEditExplain.getInputText().toString().trim());
        presenter.submitRefund(request, new ApplyRefundCallback(this));
    }
}

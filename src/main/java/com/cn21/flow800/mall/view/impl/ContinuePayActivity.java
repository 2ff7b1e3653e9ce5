/*
 * A payment screen for an existing order whose id comes from the Intent. An OrderPayPresenter
 * loads the order and calls showGoodsInfo, which fills in the recharge number, the store, the
 * goods with its parameter table, an optional app fragment and the pay actions, then marks the
 * screen ready. The presenter's other callbacks enable, disable or relabel the pay button, or
 * leave for the success or order-list screen. EventBus events either finish the screen or, after a
 * login while it is not yet ready, request the order again. With no order id, only the empty
 * layout is shown.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.GoodsParam;
import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.mall.bean.OrderForPaySuccess;
import com.cn21.flow800.mall.common.CommonPlaceholder;
import com.cn21.flow800.mall.flowlist.FilterPanelView;
import com.cn21.flow800.mall.recharge.OrderPayPresenter;
import com.cn21.flow800.mall.view.TabMallView;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.ui.dialog2.PriceSpannableBuilder;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单继续支付
 */
public class ContinuePayActivity extends BaseMallActivity implements TabMallView {

    @BindView(R.id.title_bar)
    FLTitleBar mTitleBarView;
    @BindView(R.id.aty_place_order_et_recharge_num)
    EditText etRechargeNum;
    @BindView(R.id.aty_place_order_tv_qualification)
    TextView tvQualification;
    @BindView(R.id.aty_order_detail_iv_store)
    CircleImageView ivStoreLogo;
    @BindView(R.id.aty_order_detail_iv_store_name)
    TextView tvStoreName;
    @BindView(R.id.aty_order_detail_iv_goods)
    ImageView ivGoodsPic;
    @BindView(R.id.aty_order_detail_tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.aty_order_detail_tv_title_goods_remind_info)
    TextView tvGoodsRemindInfo;
    @BindView(R.id.aty_order_detail_tv_goods_price)
    TextView tvPrice;
    @BindView(R.id.aty_place_order_tl_params)
    TableLayout tlGoodsParams;
    @BindView(R.id.aty_place_order_radio_group_pey_method)
    RadioGroup rgPayMethods;
    @BindView(R.id.aty_place_order_radio_pay_btn_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.aty_place_order_radio_pay_btn_wechat)
    RadioButton rbWechatPay;
    @BindView(R.id.aty_place_order_btn_pay)
    Button btnPay;
    @BindView(R.id.aty_order_detail_rl_store)
    View btnStore;
    @BindView(R.id.view_empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Read through getDefaultPayType; the field is package-private, so listeners in this package
     * can also change it.
     */
    int defaultPayType = 2;
    /**
     * Overwritten from the order in showGoodsInfo. The values 1 and 2 choose where bindGoods shows
     * the remind text.
     */
    int goodsType = 1;

    FilterPanelView payPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        ButterKnife.bind(this);
        this.context = this;
        setupTitleBar();

        setBusy(true);
        String id = getIntent().getStringExtra("order_id");
        if (null != id) {
            // The presenter gets the order id and this activity twice. setOrderPresenter makes
            // onDestroy release it.
            payPresenter = new OrderPayPresenter(id, this, this);
            setOrderPresenter(payPresenter);
            loadOrder();
        } else {
            // Without an id no presenter is created, so none of the presenter callbacks ever run.
            setEmptyVisible(true);
        }
    }

    private void setupTitleBar() {
        mTitleBarView.attachStatusBar(true, 1, null);
        mTitleBarView.setTitle("立即付款");
        mTitleBarView.setDividerHidden(true);
        mTitleBarView.setLeftIcon(R.drawable.common_btn_back_gray_selector).setOnClickListener(new ContinuePayFinishListener(this));
    }

    private void loadOrder() {
        payPresenter.hideLoading();
        requestOrderInfo();
        /**
         * 微信支付做默认选项
         */
        rbWechatPay.setChecked(true);
    }

    /**
     * Package-private and final so it can be called again, as onEventBusLoginSuccess does.
     */
    final void requestOrderInfo() {
        payPresenter.createRequestBuilder();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
        // showData ignores its argument. It dismisses the loading dialog once the screen is ready,
        // but it finishes the activity if this runs before showGoodsInfo has called markReady.
        showData(new ContinuePayActionListener(this));
    }

    @Override
    public void showGoodsInfo(OrderDetail detail) {
        // Must be stored before bindGoods runs, because bindGoods branches on goodsType.
        goodsType = detail.getGoods_type();
        bindRecharge(detail.getRecharge_num(), detail.getSpare_operator_region());
        bindStore(detail.getMch_id(), detail.getStore_name(), detail.getLogo_addr());
        bindGoods(detail);
        showMultiAppFragment(detail);
        bindPayActions(detail.getOrder_status_code());
        // This runs last, so ready stays false until every part of the order has been bound.
        markReady();
    }

    private void bindRecharge(String num, String region) {
        // The watcher is added before setText, so the preset number also passes through it, and
        // the field is then locked.
        etRechargeNum.addTextChangedListener(new RechargeNumFormatWatcher(this));
        etRechargeNum.setText(num);
        etRechargeNum.setEnabled(false);
        tvQualification.setText("充值号码：" + region);
    }

    private void bindStore(String id, String name, String logo) {
        Glide.with(this).load(logo).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(R.drawable.icon_common_logo_loading_default)
                .into(ivStoreLogo);
        tvStoreName.setText(name);
        btnStore.setOnClickListener(new ContinuePayOpenListener(this, id));
    }

    private void bindGoods(final OrderDetail detail) {
        Glide.with(this).load(detail.getGoods_pic_addr()).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(R.drawable.icon_common_logo_loading_default)
                .into(ivGoodsPic);
        tvGoodsName.setText(detail.getGoods_name());
        // Type 2 shows the remind text in the header. Type 1 shows it in the first parameter row
        // instead.
        if (2 == goodsType) {
            tvGoodsRemindInfo.setText(detail.getRemind_info());
        }
        tvPrice.setText(PriceSpannableBuilder.buildPriceSpannable(detail.getTotal_fee()));
        // Clearing first lets a repeated showGoodsInfo call rebuild the table without duplicating
        // rows.
        tlGoodsParams.removeAllViews();
        tlGoodsParams.setStretchAllColumns(true);
        for (int i = 0; i < detail.getParam_items().size(); i++) {
            TableRow row = new TableRow(this);
            View item;
            GoodsParam param = detail.getParam_items().get(i);

            // 继续支付充值号码一栏不显示
            if (detail.getRecharge_num().equals(param.getParam_value())) {
                continue;
            }

            if (1 == goodsType && 0 == i) {
                item = LayoutInflater.from(this).inflate(R.layout.item_goods_params_with_remind, null);
                TextView tvRemind = (TextView) item.findViewById(R.id.item_goods_params_tv_remind);
                tvRemind.setText(detail.getRemind_info());
            } else {
                item = LayoutInflater.from(this).inflate(R.layout.item_goods_params, null);
            }
            TextView tvKey = (TextView) item.findViewById(R.id.item_goods_params_tv_key);
            tvKey.setText(param.getParam_name());
            TextView tvValue = (TextView) item.findViewById(R.id.item_goods_params_tv_value);
            tvValue.setText(param.getParam_value());
            row.addView(item);
            tlGoodsParams.addView(row, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void showMultiAppFragment(OrderDetail detail) {
        // The fragment is added only when the goods type is 2, the flow type is 1 and a dir flow
        // item is present.
        if (2 == detail.getGoods_type() && 1 == detail.getDir_flow_type() && null != detail.getDir_flow_item()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.aty_place_order_multi_app_fgm, MultiExclusiveAppFgm.newOrderInstance(detail));
            transaction.commit();
        }
    }

    private void bindPayActions(int type) {
        rgPayMethods.setOnCheckedChangeListener(new PayMethodCheckListener(this));
        btnPay.setOnClickListener(createPayClickListener());
    }

    private View.OnClickListener createPayClickListener() {
        return new RechargeSubmitListener(this);
    }

    final int getDefaultPayType() {
        return defaultPayType;
    }

    /**
     * As used by the presenter, this means payable: it restores the label and enables the pay
     * button.
     */
    @Override
    public void showLoading() {
        btnPay.setText("立即付款");
        btnPay.setEnabled(true);
    }

    /**
     * This only disables the pay button and leaves its label as it is.
     */
    @Override
    public void hideLoading() {
        btnPay.setEnabled(false);
    }

    /**
     * The button is relabelled and then disabled through hideLoading.
     */
    @Override
    public void showEmpty() {
        btnPay.setText("商品已下架");
        hideLoading();
    }

    @Override
    public void showPaySuccess(OrderForPaySuccess result) {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("order_for_pay_success", result);
        startActivity(intent);
        finish();
    }

    @Override
    public void showMessage(String result) {
        startActivity(new Intent(this, OrderListActivity.class));
        finish();
    }

    @Override
    public void finishPage() {
        btnPay.setText(getResources().getString(R.string.msg_exclusive_surplus));
        etRechargeNum.setEnabled(false);
        btnPay.setEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(CommonPlaceholder placeholder) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder placeholder) {
        // After a login, the order is requested again only if showGoodsInfo has not yet completed.
        if (!ready) {
            requestOrderInfo();
        }
    }
}

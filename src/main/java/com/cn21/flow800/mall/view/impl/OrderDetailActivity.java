/*
 * Screen showing one order's details. onCreate reads order_id and order_position from the intent.
 * A missing id shows the empty layout; otherwise an OrderStatusPresenter is created and the detail
 * is requested. The presenter answers through showOrder, which fills the status banner, store,
 * goods, parameter table, multi-app fragment, contact rows and operation buttons, then calls
 * markReady. showResult, showFailure and onActivityResult rewrite the status fields of the held
 * orderDetail, rebind the banner and buttons, and store the new status as the result for the
 * caller. A scroll listener fades the title bar in through updateTitleAlpha.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.mall.bean.GoodsParam;
import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.mall.bean.PayMethod;
import com.cn21.flow800.mall.common.CommonPlaceholder;
import com.cn21.flow800.mall.flowlist.ListPanelView;
import com.cn21.flow800.mall.recharge.OrderStatusPresenter;
import com.cn21.flow800.mall.view.OrderView;
import com.cn21.flow800.mall.view.widget.CommonDialog;
import com.cn21.flow800.ui.dialog2.PriceSpannableBuilder;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.FLScrollView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.PhoneUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 *
 */
public class OrderDetailActivity extends BaseMallActivity implements OrderView {
    @BindView(R.id.title_bar)               FLTitleBar mTitleBarView;
    @BindView(R.id.aty_order_detail_scrollview)
    FLScrollView mScrollview;
    @BindView(R.id.aty_order_detail_iv_store) CircleImageView ivStore;
    @BindView(R.id.aty_order_detail_iv_store_name) TextView tvStoreName;
    @BindView(R.id.aty_order_detail_iv_goods) ImageView        ivGoods;
    @BindView(R.id.aty_order_detail_tv_goods_name) TextView           tvGoodsName;
    @BindView(R.id.aty_order_detail_tv_goods_price) TextView           tvGoodsPrice;
    @BindView(R.id.aty_order_detail_tv_order_id) TextView           tvOrderId;
    @BindView(R.id.aty_order_detail_tv_order_time) TextView           tvOrderTime;
    @BindView(R.id.aty_order_detail_tv_pay_method) TextView           tvPayMethod;
    @BindView(R.id.aty_order_detail_tl_params) TableLayout       tlGoodsParams;
    /**
     * Container of the operation buttons. Each show*Button method makes it visible, and
     * hideOperationButtons and resetOperationButtons hide it.
     */
    @BindView(R.id.aty_order_detail_rl_order_operator)
    View           vOrderOperater;
    @BindView(R.id.aty_order_pay)           Button             btnPay;
    @BindView(R.id.aty_order_detail_refund_precess)         Button             btnRefundPrecess;
    @BindView(R.id.aty_order_refund)        Button             btnRefund;
    @BindView(R.id.aty_order_cancel_order)         Button             btnCancelOrder;
    @BindView(R.id.aty_order_confirm) Button        btnConfirm;
    @BindView(R.id.aty_order_btn_oncemore)
    Button             btnOncemore;

    @BindView(R.id.view_empty_layout)
    EmptyLayout emptyLayout;

    @BindView(R.id.aty_order_detail_iv_order_status)ImageView ivOrderState;
    @BindView(R.id.aty_order_detail_tv_order_status_str) TextView tvOrderStateStr;
    @BindView(R.id.aty_order_detail_tv_order_status_msg) TextView tvOrderStateMsg;

    @BindView(R.id.aty_order_detail_rl_store) View           btnStore;
    @BindView(R.id.aty_order_detail_rl_copy) View           btnCopy;
    @BindView(R.id.aty_order_detail_rl_goods_detail) View           btnGoodsDetail;

    @BindView(R.id.aty_order_detail_rl_business_service) View           rlBusinessContact;
    @BindView(R.id.aty_order_detail_rl_service_contact) View           rlServiceContact;

    @BindView(R.id.aty_order_detail_tv_title_goods_remind_info)
    TextView tvGoodsRemindInfo;

    @BindView(R.id.aty_order_detail_iv_aty_link)ImageView ivAtyLink;
    @BindView(R.id.aty_order_detail_tv_recharge_info)
    TextView tvRechargeInfo;
    @BindView(R.id.aty_order_detail_rl_activity_info)
    LinearLayout llActivityInfo;

    /**
     * Holds the OrderStatusPresenter created in onCreate. It stays null when the intent has no
     * order id, and fetchOrderDetail calls it directly.
     */
    ListPanelView presenter;
    /**
     * Null until showOrder runs. showResult and showFailure show a server-error toast instead of
     * updating while it is null.
     */
    OrderDetail orderDetail;
    String orderId;// 订单编号
    /**
     * Defaults to -1 when the intent has no order_position. It is passed unchanged to the
     * presenter and into every result sent back.
     */
    int position;//订单位置

    /**
     * Scroll offset at which the title bar becomes fully opaque, computed in initViews.
     */
    private int scrollThreshold;// 高度渐变阀值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initViews, which passes context to DisplayUtils.getScreenWidth.
        context = this;
        setContentView(R.layout.activity_order_detail);
        // Binding has to happen before initViews, which uses mTitleBarView and mScrollview.
        ButterKnife.bind(this);
        initViews();

        setBusy(true);
        orderId = getIntent().getStringExtra("order_id");
        position = getIntent().getIntExtra("order_position", -1);
        // TextUtils.isEmpty already covers null, so any missing or empty id takes the empty-layout
        // branch.
        if (orderId == null || TextUtils.isEmpty(orderId)) {
            setEmptyVisible(true);
        } else {
            presenter = new OrderStatusPresenter(position, orderId, this);
            setOrderPresenter(presenter);
            requestOrderDetail();
        }
    }

    private void initViews() {
        mTitleBarView.attachStatusBar(true, 1, null);
        mTitleBarView.setTitle("订单详情");
        // Bar alpha runs from 0 to 100 (setTitleBarOpaque uses 100), so the bar starts fully
        // transparent over the content.
        mTitleBarView.setBarAlpha(0);
        mTitleBarView.setShadowAlpha(0);
        mTitleBarView.setDividerHidden(true);
        mTitleBarView.getLeftIcon().setOnClickListener(new OrderDetailFinishListener(OrderDetailActivity.this));

        // The screen width times 0.26666668, truncated, minus the title bar's full height.
        // Example: a 1080 px wide screen gives 288; with a 150 px bar the threshold is 138.
        this.scrollThreshold = (int) (DisplayUtils.getScreenWidth(context) * 0.26666668f) - mTitleBarView.getTotalHeight();
        this.mScrollview.setScrollListener(new OrderScrollListener(OrderDetailActivity.this));
    }

    /**
     * Maps a scroll offset to bar alpha. Strictly between 0 and the threshold, alpha is the
     * offset's share of the threshold times 100, e.g. 69 of 138 gives 50, and the divider stays
     * hidden. At or above the threshold the bar is opaque with a divider; at or below 0 it is
     * transparent. The branches are checked in this order, so a threshold of 0 or less never
     * reaches the fading branch.
     */
    void updateTitleAlpha(int alphaVal) {
        if (alphaVal > 0 && alphaVal < this.scrollThreshold) {
            float f = (((float) Math.abs(alphaVal)) / ((float) Math.abs(this.scrollThreshold))) * 100.0f;
            this.mTitleBarView.setBarAlpha((int) f);
            this.mTitleBarView.setDividerHidden(true);
        } else if (alphaVal >= this.scrollThreshold) {
            setTitleBarOpaque(true);
        } else if (alphaVal <= 0) {
            setTitleBarOpaque(false);
        }
    }

    private void setTitleBarOpaque(boolean opaque) {
        if (opaque) {
            this.mTitleBarView.setBarAlpha(100);
            this.mTitleBarView.setDividerHidden(false);
            return;
        }
        this.mTitleBarView.setBarAlpha(0);
        this.mTitleBarView.setDividerHidden(true);
    }

    /**
     * Shows the banner image and status texts for the order's status code. The activity panel is
     * hidden first, so it appears only for code 6. Codes not listed, such as 3, 9 or 12, keep the
     * previous banner image but still get the new texts.
     */
    private void bindOrderStatus(OrderDetail orderDetail){
        int state = orderDetail.getOrder_status_code();
        String state_str = orderDetail.getOrder_status_msg();
        String state_msg = orderDetail.getOrder_status_remind();

        llActivityInfo.setVisibility(View.GONE);
        switch (state){

            case 1: // 未支付
                ivOrderState.setImageResource(R.drawable.banner_order_status_not_pay);
                break;
            case 2:// 失败
                ivOrderState.setImageResource(R.drawable.banner_order_status_transaction_fail);
                break;
            case 4: // 支付成功
                ivOrderState.setImageResource(R.drawable.banner_order_status_transaction_success);
                break;
            case 5:
                ivOrderState.setImageResource(R.drawable.banner_order_status_refund_fail);
                break;
            case 6: // 支付成功
                ivOrderState.setImageResource(R.drawable.banner_order_status_transaction_success);
                // The activity panel is shown only when the order has an activity picture address.
                // Its image and the recharge info are filled, and tapping the image goes to
                // OrderDetailLinkClickListener with this order.
                if(!TextUtils.isEmpty(orderDetail.getActivity_pic_addr())){
                    llActivityInfo.setVisibility(View.VISIBLE);
                    tvRechargeInfo.setText(orderDetail.getRecharge_info());
                    Glide.with(OrderDetailActivity.this)
                            .load(orderDetail.getActivity_pic_addr())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.default_img_home_collection_normal)
                            .error(R.drawable.default_img_home_collection_normal)
                            .into(ivAtyLink);
                    ivAtyLink.setOnClickListener(new OrderDetailLinkClickListener(OrderDetailActivity.this, orderDetail));
                }
                break;
            case 8:
                ivOrderState.setImageResource(R.drawable.banner_order_status_refunding);
                break;
            case 11:
                ivOrderState.setImageResource(R.drawable.banner_order_status_refund_fail);
                break;
            case 7: // 支付成功
            case 10: // 支付成功
                ivOrderState.setImageResource(R.drawable.banner_order_status_transaction_success);
                break;
        }

        tvOrderStateStr.setText(state_str);
        tvOrderStateMsg.setText(state_msg);
    }

    /**
     * Shows the store name and logo and makes the store row clickable.
     */
    private void bindStore(String mchId, String storeName, String icon){
        tvStoreName.setText(storeName);

        Glide.with(OrderDetailActivity.this)
                .load(icon)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(R.drawable.icon_common_logo_loading_default)
                .into(ivStore);

        OrderDetailStoreClickListener storeClickListener = new OrderDetailStoreClickListener(OrderDetailActivity.this);

        btnStore.setOnClickListener(storeClickListener);
    }

    /**
     * Fills the goods section. The image, name and price come from the order. The parameter table
     * is rebuilt row by row, and the id, time, pay method and click handlers are set.
     */
    private void bindGoods(OrderDetail orderDetail){
        int goodsType = orderDetail.getGoods_type();

        Glide.with(OrderDetailActivity.this)
                .load(orderDetail.getGoods_pic_addr())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(R.drawable.icon_common_logo_loading_default)
                .into(ivGoods);
        tvGoodsName.setText(orderDetail.getGoods_name());

        // Goods type 2 shows the remind info in the section header. Type 1 instead shows it inside
        // the first parameter row, in the loop below.
        if (2 == orderDetail.getGoods_type()) {
            tvGoodsRemindInfo.setText(orderDetail.getRemind_info());
        }

        tvGoodsPrice.setText(PriceSpannableBuilder.buildPriceSpannable(orderDetail.getTotal_fee()));
        // Clearing the table first means a repeated call replaces the rows instead of appending to
        // them.
        tlGoodsParams.removeAllViews();
        tlGoodsParams.setStretchAllColumns(true);
        for(int i = 0; i < orderDetail.getParam_items().size(); i++){
            GoodsParam goodsParam = orderDetail.getParam_items().get(i);
            TableRow rlGoodsParam = new TableRow(this);
            View view;
            // For goods type 1 the first row uses the layout with a remind line; every other row
            // uses the plain key/value layout.
            if(1 == goodsType && i == 0){
                view = LayoutInflater.from(this).inflate(R.layout.item_goods_params_with_remind, null);
                TextView tvRemindInfo = (TextView) view.findViewById(R.id.item_goods_params_tv_remind);
                tvRemindInfo.setText(orderDetail.getRemind_info());
            }else{
                view = LayoutInflater.from(this).inflate(R.layout.item_goods_params, null);
            }
            ((TextView) view.findViewById(R.id.item_goods_params_tv_key)).setText(goodsParam.getParam_name());
            ((TextView) view.findViewById(R.id.item_goods_params_tv_value)).setText(goodsParam.getParam_value());
            // A value that PhoneUtils recognises as a phone number is shown in its formatted form
            // instead of the raw text.
            if(PhoneUtils.isPhoneNumber(goodsParam.getParam_value())) {
                ((TextView) view.findViewById(R.id.item_goods_params_tv_value)).setText(PhoneUtils.formatPhone(goodsParam.getParam_value()));
            }
            rlGoodsParam.addView(view);
            tlGoodsParams.addView(rlGoodsParam, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }

        // Shows the id from the launching intent, not a field of orderDetail.
        tvOrderId.setText(orderId);
        tvOrderTime.setText(orderDetail.getOrder_start_date());
        tvPayMethod.setText(getPayMethodName(orderDetail.getPay_method()));
        OrderDetailGoodsClickListener goodsClickListener = new OrderDetailGoodsClickListener(OrderDetailActivity.this, orderDetail);
        btnGoodsDetail.setOnClickListener(goodsClickListener);
        OrderDetailCopyIdClickListener copyIdClickListener = new OrderDetailCopyIdClickListener(OrderDetailActivity.this);
        btnCopy.setOnClickListener(copyIdClickListener);

    }

    /**
     * The app grid fragment is added only for goods type 2 with dir flow type 1 and a non-null app
     * list. Each call that passes this check commits another add into the same container.
     */
    private void addMultiAppFragment(OrderDetail orderDetail) {
        if (2 == orderDetail.getGoods_type()
                && 1 == orderDetail.getDir_flow_type()
                && orderDetail.getDir_flow_item()!=null) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.aty_order_detail_multi_app_fgm, MultiExclusiveAppFgm.newOrderInstance(orderDetail));
            transaction.commit();
        }
    }

    /**
     * Turns the numeric pay method into its display name through PayMethod.
     */
    private String getPayMethodName(int method){
        return PayMethod.getPayMethod(method);
    }

    /**
     * Replaces the system clipboard's primary clip with the text as plain-text data labelled
     * "text/plain".
     */
    void copyToClipboard(String content){
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text/plain", content);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 设置商家联系方式
     */
    private void setupBusinessContact(int type, String content){

        // The listener receives the store's contact type and number, both taken from the order in
        // showOrder.
        ServiceContactClickListener businessContactListener = new ServiceContactClickListener(OrderDetailActivity.this, type, content);

        rlBusinessContact.setOnClickListener(businessContactListener);
    }

    /**
     * 设置平台联系方式
     */
    private void setupServiceContact(String qq, String key){
        // The listener gets the platform key and QQ number; note the constructor takes the key
        // before the qq.
        QqGroupClickListener qqGroupListener = new QqGroupClickListener(OrderDetailActivity.this, key, qq);
        rlServiceContact.setOnClickListener(qqGroupListener);
    }

    /**
     * 重置订单操作区域
     */
    private void hideOperationButtons(){
        vOrderOperater.setVisibility(View.GONE);
        btnPay.setVisibility(View.GONE);
        btnCancelOrder.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        btnRefundPrecess.setVisibility(View.GONE);
        btnRefund.setVisibility(View.GONE);
        btnOncemore.setVisibility(View.GONE);
    }

    /**
     * Picks the buttons for the status code: 1 shows pay and cancel; 2 and 7 show buy again; 5, 8
     * and 9 show refund progress; 6 shows confirm receipt and refund. For 10, 11 and 12 the
     * refund-progress button is relabelled with the status message before it is shown. Any other
     * code leaves the whole area hidden.
     */
    private void bindOperationButtons(OrderDetail orderDetail){
        hideOperationButtons();

        int state = orderDetail.getOrder_status_code();

        switch (state){
            case 1: // 去支付/取消订单
                showPayButton();
                showCancelButton();
                break;

            case 2: // 再次购买
                showOnceMoreButton();
                break;
            case 8:
            case 9:
                showRefundProcessButton();
                break;
            case 5:
                showRefundProcessButton();
                break;
            case 6: // 确认到账
                showConfirmButton();
                showRefundButton();
                break;
            case 7: // 再次购买
                showOnceMoreButton();
                break;
            case 11:
            case 12:
            case 10:
                btnRefundPrecess.setText(orderDetail.getOrder_status_msg());
                showRefundProcessButton();
                break;
        }
    }

    /**
     * Unlike hideOperationButtons this leaves btnOncemore visible.
     */
    private void resetOperationButtons(){
        vOrderOperater.setVisibility(View.GONE);
        btnPay.setVisibility(View.GONE);
        btnRefundPrecess.setVisibility(View.GONE);
        btnCancelOrder.setVisibility(View.GONE);
        btnRefund.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
    }

    /**
     * Each show method makes the container visible and attaches a fresh listener, so calling it
     * again simply replaces the listener.
     */
    private void showPayButton(){
        vOrderOperater.setVisibility(View.VISIBLE);
        btnPay.setVisibility(View.VISIBLE);
        ContinuePayClickListener continuePayListener = new ContinuePayClickListener(OrderDetailActivity.this);
        btnPay.setOnClickListener(continuePayListener);
    }

    private void showRefundProcessButton(){
        vOrderOperater.setVisibility(View.VISIBLE);
        btnRefundPrecess.setVisibility(View.VISIBLE);
        OrderDetailRefundListener refundListener = new OrderDetailRefundListener(OrderDetailActivity.this);
        btnRefundPrecess.setOnClickListener(refundListener);
    }

    private void showRefundButton(){
        vOrderOperater.setVisibility(View.VISIBLE);
        btnRefund.setVisibility(View.VISIBLE);
        btnRefund.setOnClickListener(new OrderDetailApplyRefundListener(OrderDetailActivity.this));
    }

    private void showCancelButton(){
        vOrderOperater.setVisibility(View.VISIBLE);
        btnCancelOrder.setVisibility(View.VISIBLE);
        OrderDetailCancelListener cancelListener = new OrderDetailCancelListener(OrderDetailActivity.this);
        btnCancelOrder.setOnClickListener(cancelListener);
    }

    /**
     * 显示取消订单的弹出对话框
     */
    final void showCancelDialog(){
        CommonDialog cancelDialog = new CommonDialog(this, new OrderDetailActionListener(OrderDetailActivity.this), null);
        cancelDialog.setTitleText("取消订单")
                .setMsgText("您是否确认要取消该订单")
                .setButtonTexts("取消订单", "保留订单")
                .show();
    }

    /**
     * Hides the confirm button if it is showing, so confirm and buy again never appear together.
     */
    private void showOnceMoreButton(){
        vOrderOperater.setVisibility(View.VISIBLE);
        if(btnConfirm.getVisibility() == View.VISIBLE){
            btnConfirm.setVisibility(View.GONE);
        }
        btnOncemore.setVisibility(View.VISIBLE);
        OrderDetailBuyAgainListener buyAgainListener = new OrderDetailBuyAgainListener(OrderDetailActivity.this);
        btnOncemore.setOnClickListener(buyAgainListener);
    }

    private void showConfirmButton(){
        vOrderOperater.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.VISIBLE);
        ConfirmReceiptClickListener confirmReceiptListener = new ConfirmReceiptClickListener(OrderDetailActivity.this);
        btnConfirm.setOnClickListener(confirmReceiptListener);
    }

    /**
     * 显示确认到账的弹出对话框
     */
    final void showArrivalDialog(){
        CommonDialog arrivalDialog = new CommonDialog(this, null, new OrderCancelClickListener(OrderDetailActivity.this));
        arrivalDialog.setTitleText("确认到账")
                .setMsgText("您是否确认您的流量已到账")
                .setButtonTexts("还未到账", "确认到账")
                .show();
    }

    /**
     * 请求订单详情(来自view)
     */
    private void requestOrderDetail(){
        fetchOrderDetail();
    }

    /**
     * 获取订单详情(来自presenter)
     */
    final void fetchOrderDetail(){
        presenter.createRequestBuilder();
    }

    @Override
    public void setLoadingVisible(boolean toVisible) {
        super.setLoadingVisible(toVisible);
        setRetryListener(new OrderDetailClickListener(OrderDetailActivity.this));
    }

    @Override
    public void showOrder(OrderDetail orderDetail) {
        // 订单详情
        this.orderDetail = orderDetail;
        // 订单状态
        bindOrderStatus(orderDetail);
        // 商家信息
        bindStore(orderDetail.getMch_id(), orderDetail.getStore_name(), orderDetail.getLogo_addr());
        // 商品信息
        bindGoods(orderDetail);

        // multi app
        addMultiAppFragment(orderDetail);

        // 联系商家
        setupBusinessContact(orderDetail.getStore_serv_type(), orderDetail.getStore_serv_num());
        // 联系平台
        setupServiceContact(orderDetail.getPlatform_serv_qq(), orderDetail.getKey_qq());

        // 设置操作区域按钮可见性
        bindOperationButtons(orderDetail);

        markReady();
    }
    /**
     * Stores the order position, status code and status message under result code 1. The activity
     * stays open, and each call overwrites the previous result.
     */
    public void setOrderResult(int position, int status, String msg){

        Intent result = new Intent();
        result.putExtra("order_position", position);
        result.putExtra("order_status", status);
        result.putExtra("order_status_msg", msg);
        setResult(1, result);
    }
    @Override
    public void showResult(int type, String state, String msg) {
        if (orderDetail == null) {
            ToastHelper.show(getResources().getString(R.string.error_server_default_msg));
            return;
        }

        orderDetail.setOrder_status_code(type);
        orderDetail.setOrder_status_msg(state);
        orderDetail.setOrder_status_remind(msg);
        bindOrderStatus(orderDetail);
        bindOperationButtons(orderDetail);
        setOrderResult(position, type, state);
    }

    @Override
    public void showFailure(int type, String state, String msg){
        if (orderDetail == null) {
            ToastHelper.show(getResources().getString(R.string.error_server_default_msg));
            return;
        }

        orderDetail.setOrder_status_code(type);
        orderDetail.setOrder_status_msg(state);
        orderDetail.setOrder_status_remind(msg);
        bindOrderStatus(orderDetail);
        bindOperationButtons(orderDetail);
        setOrderResult(position, type, state);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) return;
        switch(requestCode) {

            case 1 :
                int orderStatusCode = data.getIntExtra("order_status", 0);
                if (orderStatusCode > 0) {
                    orderDetail.setOrder_status_code(orderStatusCode);
                    orderDetail.setOrder_status_msg(data.getStringExtra("order_status_msg"));
                    orderDetail.setOrder_status_remind(data.getStringExtra("order_status_remind"));

                    // 设置订单状态
                    bindOrderStatus(orderDetail);

                    // 重置操作区域
                    resetOperationButtons();
                    // The buttons are rebound after the reset so they match the new status code.
                    bindOperationButtons(orderDetail);
                    setOrderResult(position, orderDetail.getOrder_status_code(), orderDetail.getOrder_status_msg());
                }
                break;

            default :
                break;
        }
    }

    /**
     * Any CommonPlaceholder event posted on the bus closes this screen, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(CommonPlaceholder placeholder) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder authRequest) {
        // A login success triggers a new fetch only while ready is false, so an already loaded
        // order is not requested again.
        if (!ready) {
            fetchOrderDetail();
        }
    }
}

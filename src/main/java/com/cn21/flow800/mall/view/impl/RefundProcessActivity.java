/*
 * Shows the refund progress of one order. onCreate binds the goods name, picture and price from
 * the order_detail_lite extra, using an empty OrderSummary when that extra is missing, and creates
 * a RefundModelImpl registered through addRequest. When an order_id extra is present, it queries
 * that order with a RefundRequestCallback. showRefundProgress turns an OrderStatus into table rows
 * with the last item on top, and a login event on the bus repeats the query.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.mall.bean.OrderProcessItem;
import com.cn21.flow800.mall.bean.OrderStatus;
import com.cn21.flow800.mall.bean.OrderSummary;
import com.cn21.flow800.mall.model.RefundModel;
import com.cn21.flow800.mall.model.impl.RefundModelImpl;
import com.cn21.flow800.mall.view.BaseView;
import com.cn21.flow800.ui.dialog2.PriceSpannableBuilder;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.Logger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundProcessActivity extends BaseMallActivity implements BaseView {

    @BindView(R.id.title_bar)
    FLTitleBar mTitleBarView;

    @BindView(R.id.view_empty_layout)
    EmptyLayout emptyLayout;

    @BindView(R.id.aty_order_detail_iv_goods)
    ImageView ivGoods;

    @BindView(R.id.aty_order_detail_tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.aty_order_detail_tv_goods_price)
    TextView tvGoodsPrice;

    @BindView(R.id.aty_refund_process_tl)
    TableLayout tlProcessItems;

    /**
     * Read from the order_id extra. A null or empty value skips the first query, but the login
     * event handler still passes it to requestRefundProgress.
     */
    String orderId;

    RefundModel refundPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_process);
        ButterKnife.bind(this);
        context = this;
        setBusy(true);

        Intent fromIntent = this.getIntent();

        OrderSummary tmpOrderLite = (OrderSummary) fromIntent.getSerializableExtra("order_detail_lite");

        // Falls back to a new empty OrderSummary so bindGoodsInfo never receives null.
        if (tmpOrderLite == null) {
            tmpOrderLite = new OrderSummary();
        }

        initWithOrder(tmpOrderLite);

        orderId = fromIntent.getStringExtra("order_id");

        if (!TextUtils.isEmpty(orderId)) {
            requestRefundProgress(orderId);
        }
    }

    private void initWithOrder(OrderSummary order) {
        // The model is created and registered through addRequest before the title bar and goods
        // views are bound; requestRefundProgress depends on it.
        refundPresenter = new RefundModelImpl();
        addRequest(refundPresenter);
        initTitleBar();
        bindGoodsInfo(order);
    }

    void requestRefundProgress(String orderId) {
        refundPresenter.queryOrder(orderId, new RefundRequestCallback(this));
    }

    /**
     * Walks the items from last to first, so the last item becomes the top row. Example with three
     * items: the rows are item 2 (end icon, status message and status color), then item 1, then
     * item 0 with its divider hidden. With a single item only the end branch runs, so its divider
     * stays visible.
     */
    void showRefundProgress(OrderStatus mStatus) {

        tlProcessItems.setStretchAllColumns(true);

        List<OrderProcessItem> items = mStatus.getItems();

        for (int i = items.size() - 1; i >= 0; i--) {

            TableRow tr = new TableRow(this);

            OrderProcessItem tmpItem = items.get(i);

            // A null item stops the loop, so neither it nor any earlier item gets a row.
            if (tmpItem == null) {
                break;
            }

            View tmpView = LayoutInflater.from(this).inflate(R.layout.item_refund_process, null);

            ((TextView) tmpView.findViewById(R.id.aty_refund_precess_tv_process)).setText(tmpItem.getOrder_process());
            ((TextView) tmpView.findViewById(R.id.aty_refund_precess_tv_time)).setText(tmpItem.getOrder_time());

            if (items.size() - 1 == i) {
                ((ImageView) tmpView.findViewById(R.id.icon)).setImageResource(R.drawable.icon_refund_process_end);

                // The status message row is shown only for a non-empty message and stays hidden
                // otherwise.
                if (mStatus.getOrder_status_msg() != null && !TextUtils.isEmpty(mStatus.getOrder_status_msg())) {
                    tmpView.findViewById(R.id.aty_refund_precess_tv_order_msg).setVisibility(View.VISIBLE);
                    ((TextView) tmpView.findViewById(R.id.aty_refund_precess_tv_order_msg)).setText(mStatus.getOrder_status_msg());
                }

                // The status color is prefixed with '#' before parsing, so "FF6600" becomes
                // #FF6600; an unparsable value is logged and the default text color is kept.
                try {
                    ((TextView) tmpView.findViewById(R.id.aty_refund_precess_tv_process)).setTextColor(Color.parseColor("#" + mStatus.getOrder_status_color()));
                } catch (Exception e) {
                    Logger.logInfo("RefundProcessActivity parse color error:", "" + mStatus.getOrder_status_color());
                }
            } else if (i == 0) {
                tmpView.findViewById(R.id.aty_refund_precess_fl_devided_line).setVisibility(View.INVISIBLE);
            }

            tr.addView(tmpView);
            tlProcessItems.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void bindGoodsInfo(OrderSummary order) {
        tvGoodsName.setText(order.getGoods_name());

        Glide.with(this)
                .load(order.getGoods_pic_addr())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(R.drawable.icon_common_logo_loading_default)
                .into(ivGoods);

        // The price comes from the summary's total fee and is formatted by PriceSpannableBuilder.
        tvGoodsPrice.setText(PriceSpannableBuilder.buildPriceSpannable(order.getTotal_fee()));
    }

    private void initTitleBar() {
        mTitleBarView.attachStatusBar(true, 1, null);
        mTitleBarView.setTitle("退款进度");
        mTitleBarView.setDividerHidden(true);
        // The left icon closes the screen through RefundCloseClickListener.
        mTitleBarView.getLeftIcon().setOnClickListener(new RefundCloseClickListener(this));
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
        // Each call installs a new RefundSubmitClickListener as the retry action after the base
        // class updates the loading view.
        setRetryListener(new RefundSubmitClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder itemHolder) {
        // Repeats the query after login with the stored orderId, without the emptiness check that
        // onCreate applies.
        requestRefundProgress(orderId);
    }

}

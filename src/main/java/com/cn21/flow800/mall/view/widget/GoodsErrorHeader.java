/*
 * Builds a status header row for a product list and switches it between loading, no-network,
 * server-error and no-goods displays. The constructor inflates the layout, binds the fields with
 * ButterKnife, adds the row as a list header and hides its root view. showError makes
 * goodsErrorHintLayout visible and picks one display by state code, and hideHint hides it again.
 */
package com.cn21.flow800.mall.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.OperatorFlowInfo;
import com.cn21.flow800.mall.flowlist.FlowMallPresenter;
import com.cn21.flow800.mall.view.FlowPresenterView;
import com.cn21.flow800.mall.view.SmoothListView;

public class GoodsErrorHeader extends SmoothListView.ListDataBinder<OperatorFlowInfo>{

    private Context context;

    private FlowPresenterView state;
    private FlowMallPresenter dataSource;
    private ListView listView;

    public GoodsErrorHeader(Activity activity, FlowMallPresenter dataSource,ListView listView) {
        super(activity);
        this.context = activity;
        this.dataSource = dataSource;
        this.listView = listView;

        state = this.dataSource.getFlowView();
        initView();
    }

    /**
     * These fields stay null until ButterKnife.bind runs in initView, which the constructor calls.
     */
    @BindView(R.id.error_header_rl) RelativeLayout goodsErrorHintLayout;
    @BindView(R.id.error_header_view_img) ImageView imageView;
    @BindView(R.id.error_header_view_title) TextView titleTextView;
    @BindView(R.id.error_header_view_btn) Button reloadButton;
    @BindView(R.id.error_header_view_progressbar) ProgressBar progressBar;

    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.view_goods_error_header, listView, false);
        ButterKnife.bind(this,view);
        // The row is added as a selectable header with no data object.
        listView.addHeaderView(view,null,true);
        // The inflated root is hidden here; showError and hideHint toggle only
        // goodsErrorHintLayout.
        view.setVisibility(View.GONE);
    }

    public RelativeLayout getHintLayout(){
        return goodsErrorHintLayout;
    }

    @Override
    protected void renderData(OperatorFlowInfo data,ListView listView) {
    }

    public void showError(int dataSourceState,View.OnTouchListener navigation){
        goodsErrorHintLayout.setVisibility(View.VISIBLE);
        // state codes: 1 loading, 2 no goods, 4 no network, 12 server error
        switch (dataSourceState){
            case 1:
                showLoading();
                break;
            case 4:
                showNoNetwork(navigation);
                break;
            case 2:
                showNoGoods();
                break;
            case 12:
                showServerError(navigation);
                break;
        }
    }

    /**
     * The text size is not set here, so it keeps whatever size the last display used.
     */
    public void showLoading(){
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        titleTextView.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.GONE);
        titleTextView.setText("加载中…");
    }

    public void showNoNetwork(View.OnTouchListener navigation){
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        titleTextView.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.icon_not_network);
        titleTextView.setText(R.string.error_nonetwork);
        titleTextView.setTextSize(14);
        // The reload button takes a touch listener, not a click listener, so the caller receives
        // raw touch events.
        reloadButton.setOnTouchListener(navigation);
    }

    public void showServerError(View.OnTouchListener navigation){
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        titleTextView.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.icon_failure);
        titleTextView.setText(R.string.error_server_default_msg);
        titleTextView.setTextSize(14);
        reloadButton.setOnTouchListener(navigation);
    }

    /**
     * The title is set at 17 sp, larger than the 14 sp used by the network and server error
     * displays.
     */
    public void showNoGoods(){
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        titleTextView.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.icon_no_data);
        titleTextView.setText(R.string.error_nogoods);
        titleTextView.setTextSize(17);
    }

    public void hideHint(){
        goodsErrorHintLayout.setVisibility(View.GONE);
    }
}

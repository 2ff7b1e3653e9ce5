/*
 * Detail screen that shows a page in the inherited web view and adds a bottom bar with a shop
 * button and a favorite button. loadDetail reads the ActivityInfo intent extra and, if it has an
 * id, fetches the detail without loading or error UI; DetailCallback handles the reply.
 * bindDetailViews reads detailInfo, so detailInfo must be set before it runs. It shows the bar,
 * chooses the shop button's icon and click handler, and sets the favorite state. toggleFavorite
 * collects or deletes depending on isFavorite. onCreate, reloadPage and any action event all run
 * loadDetail again.
 */
package com.cn21.flow800.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.collect.CollectManager;
import com.cn21.flow800.event.model.ActionEvent;
import com.cn21.flow800.model.ActivityDetail;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.net.request.api.ActivityApi;
import com.cn21.flow800.net.request.builder.ActivityRequestBuilder;
import com.cn21.flow800.util.ErrorLogger;
import com.cn21.flow800.util.StringUtils;

import rx.Observable;

// 活动详情页
public class WebDetailActivity extends WebViewActivity {

    // 详情页相关数据
    ActivityDetail detailInfo;

    // 下侧详情相关布局
    private RelativeLayout bottomBar;
    /**
     * Looked up in bindDetailViews; null until it runs.
     */
    private RelativeLayout shopLayout;
    private ImageView shopIcon;
    private RelativeLayout favoritesLayout;
    ImageView favoritesIcon;
    TextView favoritesText;

    // 当前状态是否收藏
    boolean isFavorite = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadDetail();
    }


    /**
     * If reading or casting the extra throws, the error is logged and activityInfo keeps its
     * earlier value. A null info or an empty activity id ends the method with no request.
     */
    final void loadDetail() {
        try {
            activityInfo = (ActivityInfo) getIntent().getSerializableExtra("FLOW_ACTIVITY_INFO");
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        if (activityInfo == null || StringUtils.isEmpty(activityInfo.getActivity_id())) {
            return;
        }
        Observable ob = ActivityApi.getInstance().fetchDetail(activityInfo.getActivity_id());
        new ActivityRequestBuilder().setShowLoading(false).setShowError(false)
                .setCallback(new DetailCallback(this)).execute(WebDetailActivity.this, ob);
    }

    /**
     * Requires detailInfo to be non-null; it looks up its views on every call.
     */
    final void bindDetailViews() {
        // 根据detailInfo绑定数据
        bottomBar = (RelativeLayout) findViewById(R.id.webview_rl_bottom_bar);
        bottomBar.setVisibility(View.VISIBLE);

        // 店铺相关
        shopLayout = (RelativeLayout) findViewById(R.id.detail_shop_rl);
        shopIcon = (ImageView) findViewById(R.id.detail_shop_icon);
        // Example: source_type "3" with a non-empty brand_id gets the clickable icon and
        // ShopClick. Source_type "2", or a missing brand_id, gets the unclickable icon and
        // ShopDisabledClick.
        if (!StringUtils.isEmpty(detailInfo.getSource_type()) && ("1".equals(detailInfo.getSource_type())
                || "3".equals(detailInfo.getSource_type()))
                && !StringUtils.isEmpty(detailInfo.getBrand_id())) {
            shopIcon.setBackgroundResource(R.drawable.icon_detail_shop);
            // 有品牌活动可点击
            shopLayout.setOnClickListener(new ShopClick(this));
        } else {
            shopIcon.setBackgroundResource(R.drawable.icon_detail_shop_unclickable);
            shopLayout.setOnClickListener(new ShopDisabledClick(this));
        }
        // 收藏相关
        favoritesLayout = (RelativeLayout) findViewById(R.id.detail_favorites_rl);
        favoritesIcon = (ImageView) findViewById(R.id.detail_favorites_icon);
        favoritesText = (TextView) findViewById(R.id.detail_favorites_tv);
        String is_collected = detailInfo.getIs_collected();
        // An empty is_collected, or any value other than "0" or "1", leaves isFavorite and the
        // icon unchanged.
        if (!StringUtils.isEmpty(is_collected)) {
            // is_collected = 0,未收藏  is_collected = 1, 已经收藏
            if ("0".equals(is_collected)) {
                isFavorite = false;
                favoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites);
                favoritesText.setText("收藏");
            } else if ("1".equals(is_collected)) {
                isFavorite = true;
                favoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites_active);
                favoritesText.setText("已收藏");
            }
        }
        // Attached whatever is_collected holds.
        favoritesLayout.setOnClickListener(new FavoriteClick(this));
    }

    public void toggleFavorite() {
        // A new CollectManager is made on each call, and only the delete messages are customized.
        CollectManager collectManager = new CollectManager(this);
        collectManager.setDeleteErrorMsg("取消收藏失败，请稍后再试");
        collectManager.setDeleteOKMsg("取消收藏成功");
        if (!isFavorite) {
            // isFavorite false collects and true deletes; the same type code 1 is passed either
            // way.
            collectManager.collect(1, detailInfo.getActivity_id(), new CollectCallback(this));
        } else {
            collectManager.delete(1, detailInfo.getActivity_id(), new CancelCollectCallback(this));
        }
    }

    @Override
    public void reloadPage() {
        // Runs only when the web view exists and already has a URL; otherwise neither the page nor
        // the detail is reloaded.
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            webView.reload();
            loadDetail();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        showErrorPage(true);
        // The retry action on the error page goes to ErrorCallback.
        setRetryListener(new ErrorCallback(this));
    }

    @Override
    public void onPageLoaded(WebView view, String url) {
        progressView.setFinished(true);
    }

    @Override
    public void onLoadStart() {
        // Sets the loading state before the page starts loading; LoadCallback receives the load.
        setLoadingState(true);
        loadPage(new LoadCallback(this));
    }

    @Override
    protected void onActionEvent(ActionEvent event) {
        // Any action event fetches the detail again.
        loadDetail();
    }
}

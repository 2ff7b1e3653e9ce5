/*
 * Activity detail page built on WebViewActivity, adding a bottom bar for the brand shop,
 * favourites and service. setupTitleBarActions reads the ActivityInfo extra and requests the
 * activity's details with the stored operator and city code, and WebDetailDataCallback receives
 * the reply. initWebViews builds the bottom bar from detailInfo. readIntentExtras collects or
 * removes the activity through FavoriteHelper, while configureWebSettings and markUncollected
 * update the collected flag and icon and post a PriceRangeFilter event. The detail request is
 * repeated on page reload and on each BrandItemHolder event.
 */
package com.cn21.flow800.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.detail.activity.ActivityDetail;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.PriceRangeFilter;
import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.WebViewActivity;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 活动详情
 */
public class WebDetailActivity extends WebViewActivity {

    // webview  bottom bar
    private RelativeLayout        bottomBar;// 活动的bottom bar

    private RelativeLayout        shopLayout;//去品牌商的店铺
    private ImageView              shopIcon;//店铺图标


    private RelativeLayout        favoritesLayout; //收藏
    private ImageView             favoritesIcon; //收藏图片
    private TextView              favoritesText; //收藏的文字


    private RelativeLayout serviceLayout; //去客服

    Context context = this;
    /**
     * Set from is_collected in initWebViews and by configureWebSettings and markUncollected.
     * readIntentExtras uses it to choose between collecting and deleting.
     */
    private boolean collected = false; //活动的收藏状态

    ActivityInfo activityInfo2; //通过intent传入的activity信息
    /**
     * Must be set before initWebViews runs, since that method reads its source type, brand id,
     * collected state and activity id.
     */
    ActivityDetail detailInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleBarActions();
    }

    // 请求活动详情数据
    final void setupTitleBarActions() {

        // A failed read is only logged. On the first call activityInfo2 then stays null, and the
        // check below returns without a request.
        try {
            activityInfo2 = (ActivityInfo) getIntent().getSerializableExtra("FLOW_ACTIVITY_INFO");
        } catch (Exception e) {
            Logger.logException(e);
        }

        if (activityInfo2 == null || DateUtils.isBlank(activityInfo2.getActivity_id())) {
            return;
        }

        // The operator is appended to an empty string to pass it as text.
        Observable postObservable = ActivityApi.getInstance().getActivityInfo(activityInfo2.getActivity_id(), UserPrefs.getGlobalOperator(context) +
                "", UserPrefs.getGlobalCityCode(context));
        // Unlike the upload screens, auto-login on expiry is also turned off here, and no dialog
        // is requested.
        new TaskSubscriber.Builder()
                .autoLoginOnExpired(false)
                .returnToLoginAllowed(false)
                .callback(new WebDetailDataCallback(this))
                .build(context, postObservable);
    }

    //初始化底部的布局
    final void initWebViews() {
        bottomBar = (RelativeLayout)findViewById(R.id.webview_rl_bottom_bar);
      bottomBar.setVisibility(View.VISIBLE);
        shopLayout = (RelativeLayout)findViewById(R.id.detail_shop_rl);
        shopIcon = (ImageView)findViewById(R.id.detail_shop_icon);

        //不是品牌商或者是品牌店，则其底部按钮不可点击
        if(DateUtils.isBlank(detailInfo.getSource_type())
                ||(!("1".equals(detailInfo.getSource_type())) && !("3".equals(detailInfo.getSource_type())))
                || DateUtils.isBlank(detailInfo.getBrand_id())){
            //不可点击样式
          shopIcon.setBackgroundResource(R.drawable.icon_detail_shop_unclickable);
            shopLayout.setOnClickListener(new NotMerchantClickListener(this));
        }else{
        shopIcon.setBackgroundResource(R.drawable.icon_detail_shop);
            shopLayout.setOnClickListener(new BrandCollectClickListener(this));
        }


        favoritesLayout = (RelativeLayout)findViewById(R.id.detail_favorites_rl);
        favoritesIcon = (ImageView)findViewById(R.id.detail_favorites_icon);
        favoritesText = (TextView)findViewById(R.id.detail_favorites_tv);

        String status = detailInfo.getIs_collected();

        // Only "0" and "1" change anything. A blank or other value leaves collected as it was
        // (false at first) and keeps the layout's own icon and text.
        if(!DateUtils.isBlank(status)){
            if("0".equals(status)) {
                collected = false;
                favoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites);
                favoritesText.setText("收藏");
            }else if("1".equals(status)){
                collected = true;
                favoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites_active);
                favoritesText.setText("已收藏");
            }
        }

        favoritesLayout.setOnClickListener(new WebDetailActionClickListener(this));

        serviceLayout = (RelativeLayout)findViewById(R.id.detail_service_rl);
        serviceLayout.setOnClickListener(new ServiceIndexClickListener(this));
    }

    //收藏或者取消收藏活动
    public void readIntentExtras() {
        // context is this activity, so the cast holds. Both calls use favourite type 1 for
        // activities, and only the delete path gets custom toast messages.
        FavoriteHelper helper = new FavoriteHelper((Activity)context);
        helper.setDeleteErrorMsg("取消收藏失败，请稍后再试");
        helper.setDeleteOKMsg("取消收藏成功");
        //活动收藏的type是1
        if (!collected) {
            helper.collect(1, detailInfo.getActivity_id(), new CollectStatusCallback(this));
        } else {
            helper.delete(1, detailInfo.getActivity_id(), new CancelCollectCallback(this));
        }
    }

    //活动的收藏成功，更改视图和eventbus展示
    final void configureWebSettings() {
        collected = true;
        favoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites_active);
        favoritesText.setText("已收藏");

        // Both state changes post a fresh PriceRangeFilter on the default EventBus for any
        // subscribers.
        EventBus.getDefault().post(new PriceRangeFilter());
    }


    //活动的取消收藏成功，更改视图和eventbus展示
    final void markUncollected() {
        collected = false;
        favoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites);
        favoritesText.setText("收藏");

        EventBus.getDefault().post(new PriceRangeFilter());
    }

    @Override
    public void reloadPage() {
        // Does nothing until the web view exists and has a URL. Otherwise it refreshes both the
        // page and the detail data.
        if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
            webView.reload();
            setupTitleBarActions();
        }
    }

    //页面错误
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // On a load error the loading view is shown, and its retry action goes to
        // WebReloadClickListener.
        setLoadingVisible(true);
        setRetryListener(new WebReloadClickListener(this));
    }

    //页面加载开始
    @Override
    public void onPageStarted(WebView view, String url) {
        titleBar.setDividerHidden(true);
    }

    //页面错误
    @Override
    public void showErrorState() {
        // The blank page gets its own retry listener, WebRetryClickListener, separate from the
        // load-error one.
        showBlank(true);
        setErrorRetryListener(new WebRetryClickListener(this));

    }

    /**
     * Any posted BrandItemHolder event, delivered on the main thread, triggers a fresh detail
     * request. The event's content is not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder brand) {
        setupTitleBarActions();
    }

}

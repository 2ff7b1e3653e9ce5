/*
 * Shows the detail page for one activity. onCreate reads the activity ID and optional ActivityInfo
 * from the intent, sets up a transparent title bar, marks the page busy and requests the detail
 * from ActivityApi. renderContent then builds the banner and a stack of section views in
 * mPageContainer, choosing sections by top_level_type and activity_type, and wires the shop,
 * service, favorite and get buttons from the loaded detailInfo. Scrolling fades the title bar in
 * over the banner height computed in setupBanner. Login and reservation events on EventBus call
 * refresh, which empties the container and reloads, so a reload starts from an empty page.
 */
package com.cn21.flow800.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.detail.activity.ActivityDetail;
import com.cn21.flow800.detail.activity.ActivityDetail2;
import com.cn21.flow800.detail.activity.DisclaimerInfo;
import com.cn21.flow800.detail.activity.ProductParams;
import com.cn21.flow800.detail.activity.RewardSummary;
import com.cn21.flow800.detail.common.DetailPlaceholder;
import com.cn21.flow800.detail.view.DetailBaseView;
import com.cn21.flow800.detail.view.DetailCompanyView;
import com.cn21.flow800.detail.view.DetailDisclaimerView;
import com.cn21.flow800.detail.view.DetailFinancialView;
import com.cn21.flow800.detail.view.DetailHeadDescView;
import com.cn21.flow800.detail.view.DetailProblemView;
import com.cn21.flow800.detail.view.DetailProcessView;
import com.cn21.flow800.detail.view.DetailProductInfoView;
import com.cn21.flow800.detail.view.DetailRewardDescView;
import com.cn21.flow800.detail.view.DetailRuleView;
import com.cn21.flow800.detail.view.DownloadProgressBar;
import com.cn21.flow800.detail.view.RecommendGoodsView;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.PriceRangeFilter;
import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.support.GlideHelper;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.ui.dialog200.ShareDialog;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.view.FLScrollView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.ColorUtils;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.ModelUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * The package-private methods share, openShop, updateTitleAlpha, showAlert, showWarningDialog,
 * markCollected and markUncollected are never called inside this class; they serve the listener
 * objects that are built with a reference to it.
 */
public class DetailActivity extends BaseActivity {

    @BindView(R.id.detail_title_bar)
    FLTitleBar mTitleBar;

    @BindView(R.id.detail_title_bar_back_btn)
    RelativeLayout mBackBtn;

    @BindView(R.id.detail_title_bar_back_btn_iv)
    ImageView mBackBtnIv;

    @BindView(R.id.detail_title_bar_back_btn_shape)
    ImageView mBackBtnShape;

    @BindView(R.id.detail_title_bar_share_btn)
    RelativeLayout mShareBtn;

    @BindView(R.id.detail_title_bar_share_btn_iv)
    ImageView mShareBtnIv;

    @BindView(R.id.detail_title_bar_share_btn_shape)
    ImageView mShareBtnShape;

    @BindView(R.id.detail_scrollview)
    FLScrollView mScrollview;//上滑完成收起title动画滚动类

    @BindView(R.id.detail_banner_image)
    ImageView mBannerImage;

    @BindView(R.id.detail_shop_rl)
    RelativeLayout mShopBtn;

    @BindView(R.id.detail_shop_icon)
    ImageView mShopIcon;

    @BindView(R.id.detail_service_rl)
    RelativeLayout mServiceBtn;

    @BindView(R.id.detail_favorites_rl)
    RelativeLayout mFavoritesBtn;

    @BindView(R.id.detail_favorites_icon)
    ImageView mFavoritesIcon;

    @BindView(R.id.detail_favorites_tv)
    TextView mFavoritesText;

    @BindView(R.id.detail_get_btn_layout)
    RelativeLayout mGetBtnLayout;

    @BindView(R.id.detail_get_btn)
    Button mGetBtn;

    /**
     * Visible only when the loaded detail has a download URL; see updateThirdPartyVisibility.
     */
    @BindView(R.id.detail_third_party_text)
    View mThirdPartyText;

    /**
     * Replaces mGetBtn only in the download branch of setupGetButton, and is hidden again at the
     * start of each setupGetButton call.
     */
    @BindView(R.id.detail_download_progress_btn)
    DownloadProgressBar mDownloadProgressBtn;

    /**
     * renderContent appends sections here in call order, and refresh empties it before reloading
     * so sections are not duplicated.
     */
    @BindView(R.id.detail_page_container)
    LinearLayout mPageContainer; // 子容器

    /**
     * 活动ID
     */
    String activityId = null;

    /**
     * Returns the info passed in by the previous screen, which is null when none was passed;
     * loading the detail never replaces it.
     */
    public ActivityInfo getFlowActivityInfo() {
        return activityInfo;
    }

    /**
     * Optional intent payload; share falls back to its fields when detailInfo is missing.
     */
    private ActivityInfo activityInfo;
    /**
     * Chooses between collect and delete in toggleFavorite; setupActions, markCollected and
     * markUncollected change it together with the favorite icon and label.
     */
    private boolean collected = false;//是否已收藏
    /**
     * Null until the detail is loaded; renderContent, every section builder, setupGetButton and
     * isShopEnabled dereference it, so they must run only after it is set.
     */
    ActivityDetail detailInfo = null;
    Context context = this;

    /**
     * Set in setupBanner as banner height minus title bar height; with a 547-pixel banner and a
     * 200-pixel bar it is 347.
     */
    private int scrollRange;// title bar渐变高度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Views must be bound before setupTitleBar touches the title bar and buttons.
        ButterKnife.bind(this);

        readIntentExtras();
        setupTitleBar();
        // The page is marked busy before loadData issues the request.
        setBusy(true);
        loadData();
    }

    /**
     * 读取上一个页面传入的活动ID和活动信息
     */
    private void readIntentExtras() {
        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing FLOW_ACTIVITY_INFO extra leaves activityInfo null.
        activityId = getIntent().getExtras().getString("activity_id");
        activityInfo = (ActivityInfo) getIntent().getSerializableExtra("FLOW_ACTIVITY_INFO");
    }

    /**
     * titleBar初始化
     */
    private void setupTitleBar() {
        // The bar starts fully transparent so the banner shows through; updateTitleAlpha raises
        // its alpha as the page scrolls.
        mTitleBar.attachStatusBar(true, 1, null);
        mTitleBar.setTitle("活动详情");
        mTitleBar.setBarAlpha(0);//透明
        mTitleBar.setShadowAlpha(0);//无阴影
        mTitleBar.setDividerHidden(true);//无底线

        mBackBtn.setOnClickListener(new BackClickListener(this));//返回
        mShareBtn.setOnClickListener(new DetailActionClickListener(this));//分享
    }


    /**
     * Builds the page from the loaded detailInfo. setupBanner runs first because it sets
     * scrollRange, which the scroll listener registered last relies on. Top level types 1 and 2
     * get a flat list of sections, with company and financial sections only for activity type 5;
     * any other type gets the reward summary and a product info view that nests the remaining
     * sections.
     */
    final void renderContent() {
        setupBanner();
        addHeadDescView();
        final int TOP_LEVEL_TYPE_COMMOM = 1;
        final int TOP_LEVEL_TYPE_UPDATE_VERSION = 2;

        final int ACTIVITY_TYPE_COMPANY = 5;

        int topLevelType = detailInfo.getTop_level_type();
        int activityType = detailInfo.getActivity_type();

        if (topLevelType == TOP_LEVEL_TYPE_COMMOM || topLevelType == TOP_LEVEL_TYPE_UPDATE_VERSION) {
            addRewardDescView();
            addProcessView();
            addRuleView();
            if(activityType==ACTIVITY_TYPE_COMPANY){
                addCompanyView(mPageContainer);
                addFinancialView(mPageContainer);//金融机构
            }
            addRecommendGoodsView(mPageContainer);
            addDisclaimerView(mPageContainer);
            // The && keeps shouldShowGuide, which can clear the first-time flag, from running
            // unless the type is 1.
            if (topLevelType == TOP_LEVEL_TYPE_COMMOM && shouldShowGuide()) {
                showGuide();
            }
        } else {
            addRewardDescView();
            addProductInfoView();
        }
        // Runs after the sections so the footer buttons reflect the same detailInfo that was just
        // rendered.
        updateThirdPartyVisibility();
        setupActions();

        mScrollview.setScrollListener(new DetailScrollListener(this));
    }

    /**
     * Always appends to the top-level page container, unlike addViewToGroup, which takes any
     * container.
     */
    private void addRequest(DetailBaseView view) {
        addViewToGroup(mPageContainer, view);
    }

    /**
     * A null container or view is skipped; otherwise the section's content view goes at the end,
     * so call order is display order.
     */
    private void addViewToGroup(ViewGroup container, DetailBaseView view) {
        if (container != null && view != null) {
            container.addView(view.getContentView());
        }
    }

    /**
     * 背景
     */
    private void setupBanner() {
        // Banner height follows screen width; a 1080-pixel-wide screen gives (int) 547.19, that is
        // 547.
        int h = (int) (DisplayUtils.getScreenWidth(context) * 0.50666666F);
        // If the title bar is taller than the banner, scrollRange is zero or negative and
        // updateTitleAlpha switches straight between fully transparent and fully opaque.
        scrollRange = h - mTitleBar.getTotalHeight();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        mBannerImage.setLayoutParams(lp);

        // A blank URL sets the default drawable as background; otherwise Glide loads the URL with
        // the same drawable as placeholder and error image.
        if (!DateUtils.isBlank(detailInfo.getBanner_url())) {
            GlideHelper.loadImage(context, detailInfo.getBanner_url(), mBannerImage,
                    R.drawable.bg_banner_event_default, R.drawable.bg_banner_event_default);
        } else {
            mBannerImage.setBackgroundResource(R.drawable.bg_banner_event_default);
        }
    }

    /**
     * 活动头信息
     */
    private void addHeadDescView() {
        // The header takes its own model converted from detailInfo by ModelUtils, not detailInfo
        // itself.
        com.cn21.flow800.detail.activity.ActivityInfo activityHeadInfo = ModelUtils.convert(detailInfo, com.cn21.flow800.detail.activity.ActivityInfo.class);
        DetailHeadDescView headDescView = new DetailHeadDescView(context);
        headDescView.render(activityHeadInfo);
        addRequest(headDescView);
    }

    /**
     * 奖励描述
     */
    private void addRewardDescView() {
        RewardSummary rewardSummary = ModelUtils.convert(detailInfo, RewardSummary.class);
        DetailRewardDescView descView = new DetailRewardDescView(context);
        descView.showRewardDesc(rewardSummary);
        addRequest(descView);
    }

    /**
     * 参与流程
     */
    private void addProcessView() {
        // Unlike the reward view, this view also gets mPageContainer at construction.
        DetailProcessView detailProcessView = new DetailProcessView(context, mPageContainer);
        detailProcessView.render(detailInfo.getActivity_process());
        addRequest(detailProcessView);
    }

    /**
     * 活动产品信息
     */
    private void addProductInfoView() {
        // Used only for top level types other than 1 and 2.
        ActivityDetail2 productInfo = ModelUtils.convert(detailInfo, ActivityDetail2.class);
        DetailProductInfoView productInfoView = new DetailProductInfoView(context, mPageContainer);
        productInfoView.showProductInfo(productInfo);
        addRequest(productInfoView);

        // 直接将一些模块加入到其中分隔线下方区域
        ViewGroup briefDes = productInfoView.getBriefDescriptionContainer();
        // The problem, company, financial and disclaimer sections go inside the product view's
        // brief description area, not into mPageContainer.
        addProblemView(briefDes);

        final int ACTIVITY_TYPE_COMPANY = 5;
        if(detailInfo.getActivity_type()==ACTIVITY_TYPE_COMPANY){
            addCompanyView(briefDes);
            addFinancialView(briefDes);//金融机构
        }
        addDisclaimerView(briefDes);
    }

    /**
     * 活动规则
     */
    private void addRuleView() {
        DetailRuleView ruleView = new DetailRuleView(context, mPageContainer);
        ruleView.showRule(detailInfo.getShort_activity_rule());
        addRequest(ruleView);
    }

    /**
     * 常见问题
     */
    private void addProblemView(ViewGroup container) {
        // Renders short_activity_rule, the same field addRuleView shows.
        DetailProblemView problemView = new DetailProblemView(context, container);
        problemView.render(detailInfo.getShort_activity_rule());
        addViewToGroup(container, problemView);
    }

    /**
     * 公司介绍
     */
    private void addCompanyView(ViewGroup container) {
        DetailCompanyView companyView = new DetailCompanyView(context, container);
        companyView.render(detailInfo.getCompany_introduction());
        addRequest(companyView);
    }

    /**
     * 金融机构
     */
    private void addFinancialView(ViewGroup container) {
        DetailFinancialView financialView = new DetailFinancialView(context, container);
        financialView.render(detailInfo.getFinancial_institution());
        addRequest(financialView);
    }

    /**
     * 推荐商品
     */
    private void addRecommendGoodsView(ViewGroup container) {
        // Clicks on recommended goods go to MainTabNavigateClickListener.
        RecommendGoodsView recommendGoodsView = new RecommendGoodsView(context, container);
        recommendGoodsView.setItemClickListener(new MainTabNavigateClickListener(this));
        recommendGoodsView.showGoods(detailInfo.getRecom_goods_items());
        addRequest(recommendGoodsView);
    }

    /**
     * 免责申明
     */
    private void addDisclaimerView(ViewGroup container) {
        DisclaimerInfo disclaimerInfo = ModelUtils.convert(detailInfo, DisclaimerInfo.class);
        DetailDisclaimerView disclaimerView = new DetailDisclaimerView(context, container);
        disclaimerView.render(disclaimerInfo);
        addViewToGroup(container, disclaimerView);
    }

    /**
     * "第三方平台"是否显示
     */
    private void updateThirdPartyVisibility() {
        // Visibility is set in both branches, so a refresh that loses the download URL hides the
        // text again.
        if (!DateUtils.isBlank(detailInfo.getDownload_url())) {
            mThirdPartyText.setVisibility(View.VISIBLE);
        } else {
            mThirdPartyText.setVisibility(View.GONE);
        }
    }


    /**
     * 获取网络数据
     */
    public void loadData() {
        // 按运营商和城市获取活动详情
        Observable observable = ActivityApi.getInstance().getActivityInfo(activityId, "" + UserPrefs.getGlobalOperator(context), UserPrefs.getGlobalCityCode(context));
        // The operator is turned into a string by concatenation. The subscriber neither logs in
        // again on an expired session nor returns to the login screen, and the result goes to
        // DetailDataCallback.
        new TaskSubscriber.Builder().autoLoginOnExpired(false).returnToLoginAllowed(false)
                .callback(new DetailDataCallback(this)).build(context, observable);
    }

    /**
     * 是否有商店
     */
    private boolean isShopEnabled() {
        // True only when source_type is non-blank and not "4" and brand_id is non-blank;
        // source_type "4" with a brand still disables the shop.
        return !DateUtils.isBlank(detailInfo.getSource_type())
                && !"4".equals(detailInfo.getSource_type()) &&
                !DateUtils.isBlank(detailInfo.getBrand_id());
    }

    /**
     * 商店点击
     */
    final void openShop() {
        // The same check also picks the clickable or greyed icon in setupActions, so the icon and
        // click behaviour agree.
        if (isShopEnabled()) {
            IntentRouter.openBrand(context, detailInfo.getBrand_id(), 1);
        } else {
            ToastHelper.show("该活动发布商还未正式成为商家");
        }
    }

    private void setupActions() {
        // 商店
        final int shopIcon = isShopEnabled() ? R.drawable.icon_detail_shop : R.drawable.icon_detail_shop_unclickable;
        // The icon is chosen once at render time from isShopEnabled.
        mShopIcon.setBackgroundResource(shopIcon);
        mShopBtn.setOnClickListener(new BusinessClickListener(this));//商店

        mServiceBtn.setOnClickListener(new ServiceClickListener(this));//客服
        // 收藏
        mFavoritesBtn = (RelativeLayout) findViewById(R.id.detail_favorites_rl);
        mFavoritesIcon = (ImageView) findViewById(R.id.detail_favorites_icon);
        mFavoritesText = (TextView) findViewById(R.id.detail_favorites_tv);

        // Only "0" and "1" change the favorite state; a blank or other value leaves collected and
        // the icon as they were.
        String isCollected = detailInfo.getIs_collected();
        if (!DateUtils.isBlank(isCollected)) {
            if ("0".equals(isCollected)) {
                collected = false;
                mFavoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites);
                mFavoritesText.setText("收藏");
            } else if ("1".equals(isCollected)) {
                collected = true;
                mFavoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites_active);
                mFavoritesText.setText("已收藏");
            }
        }

        mFavoritesBtn.setOnClickListener(new CollectClickListener(this));//收藏

        // Must run after the shop and favorite setup only by convention; it depends on detailInfo
        // alone.
        setupGetButton();
    }


    /**
     * 收藏方法
     */
    public void toggleFavorite() {
        // Both paths use item type 1 and the loaded activity ID; collect runs when collected is
        // false, delete otherwise, so the current value of collected decides the action.
        FavoriteHelper favoriteHelper = new FavoriteHelper((Activity) context);
        favoriteHelper.setDeleteErrorMsg("取消收藏失败，请稍后再试");
        favoriteHelper.setDeleteOKMsg("取消收藏成功");
        if (!collected) {
            favoriteHelper.collect(1, detailInfo.getActivity_id(),
                    new CollectCallback(this));
        } else {
            favoriteHelper.delete(1, detailInfo.getActivity_id(),
                    new DetailStatusCallback(this));
        }
    }

    /**
     * 显示收藏按钮状态（可用与收藏）
     */
    final void markCollected() {
        collected = true;
        mFavoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites_active);
        mFavoritesText.setText("已收藏");
        // Posts a PriceRangeFilter on the default EventBus after changing the favorite state.
        EventBus.getDefault().post(new PriceRangeFilter());//列表界面变更
    }

    /**
     * 显示收藏按钮状态（可用与未收藏）
     */
    final void markUncollected() {
        collected = false;
        mFavoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites);
        mFavoritesText.setText("收藏");
        // Same event as markCollected, so subscribers are told about both directions.
        EventBus.getDefault().post(new PriceRangeFilter());//列表界面变更
    }

    /**
     * 领取按钮
     */
    private void setupGetButton() {
        // Resets visibility first because refresh reuses the same buttons and an earlier render
        // may have hidden them.
        mGetBtnLayout.setVisibility(View.VISIBLE);
        mGetBtn.setVisibility(View.VISIBLE);
        mDownloadProgressBtn.setVisibility(View.GONE);

        int topLevelType = detailInfo.getTop_level_type();
        String participateUrl = detailInfo.getParticipated_url();
        ProductParams productParams = detailInfo.getActivity_param();
        Bundle params = new Bundle();
        params.clear();

        // Cases 3 to 5 build a filter Bundle from the split product params, then go through
        // setParticipateButton, which hides the button when participated_url is empty.
        switch (topLevelType) {
            case 1: // 一般活动
                mGetBtn.setText(getString(R.string.activities_detail_get));
                //非http链接时，参与链接的值为卡id
                if (!TextUtils.isEmpty(detailInfo.getParticipated_url()) && !detailInfo.getParticipated_url().startsWith("http")) {
                    try {
                        // A participated_url such as "123" becomes card ID 123; text that is not a
                        // number is logged and no listener is set in this call.
                        setGetButtonCardId(Integer.parseInt(detailInfo.getParticipated_url()));//领取按钮设置卡id
                    } catch (Exception e) {
                        Logger.logInfo(DetailActivity.class.getSimpleName() + "setGetBtnParticipate", e.getMessage());
                    }
                    // The break sits inside the if, so an empty URL or one starting with "http"
                    // falls through to the case 2 logic.
                    break;
                }
            case 2: // 更新版本
                mGetBtn.setText(getString(R.string.activities_detail_get));
                // Branch priority: activity type 2 gets the dialog listener, then a participate
                // URL, then a download URL, and only then the read-rule button.
                if (detailInfo.getActivity_type() == 2) {
                    setGetButtonAction();//点击领取 弹dialog
                } else if (!DateUtils.isBlank(participateUrl)) {
                    setGetButtonUrl(participateUrl);//点击领取跳转网页
                } else if (!DateUtils.isBlank(detailInfo.getDownload_url())) {
                    // For downloads the progress bar takes the button's place and the download
                    // starts at once rather than on click.
                    mGetBtn.setVisibility(View.GONE);
                    mDownloadProgressBtn.setVisibility(View.VISIBLE);
                    startDownload(detailInfo.getDownload_url());
                } else {
                    setReadRuleButton();//查看规则
                }
                break;
            case 3: // 电话卡
                if (productParams != null) {
                    ArrayList<String> cardTypes = splitToList(productParams.getCard_type());
                    if (!cardTypes.isEmpty()) {
                        params = new Bundle();
                        params.putStringArrayList("phone_card_card_type", cardTypes);
                    }
                }
                setParticipateButton(1, params);//参与
                break;
            case 4: // 宽带
                if (productParams != null) {
                    ArrayList<String> planTypes = splitToList(productParams.getPlan_type());
                    if (!planTypes.isEmpty()) {
                        params = new Bundle();
                        params.putStringArrayList("barn_width_plan", planTypes);
                    }
                }
                setParticipateButton(2, params);//参与
                break;
            case 5: // 手机
                if (productParams != null) {
                    ArrayList<String> buyTypes = splitToList(productParams.getBuy_type());
                    if (!buyTypes.isEmpty()) {
                        params = new Bundle();
                        params.putStringArrayList("cell_phone_buy_type", buyTypes);
                    }
                }
                setParticipateButton(3, params);//参与
                break;
            default: // 其他类型
                // 有参与链接则点击跳转，否则隐藏按钮
                if (!DateUtils.isBlank(participateUrl)) {
                    // Without a participate URL the whole button area is hidden, not just the
                    // button.
                    mGetBtn.setText(getString(R.string.activities_detail_participate));
                    setGetButtonUrl(participateUrl);
                } else {
                    mGetBtnLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Splits on the ideographic comma "、", so "A、B" gives [A, B]; blank input gives an empty list,
     * never null.
     */
    private ArrayList<String> splitToList(String val) {
        ArrayList<String> list = new ArrayList<>();
        if (!DateUtils.isBlank(val)) {
            try {
                list.addAll(Arrays.asList(val.split("、")));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return list;
    }

    //点击领取 弹dialog
    private void setGetButtonAction() {
        mGetBtn.setOnClickListener(new WechatCopyClickListener(this));
    }

    //点击领取跳转网页
    private void setGetButtonUrl(String url) {
        mGetBtn.setOnClickListener(new DetailStringClickListener(this, url));
    }

    //领取按钮设置卡id
    private void setGetButtonCardId(int cardId) {
        mGetBtn.setOnClickListener(new DetailIntClickListener(this, cardId));
    }

    /**
     * When participated_url is empty both the button and its layout are hidden; otherwise a click
     * opens that URL through DetailUrlClickListener.
     */
    private void setParticipateButton(int topLevelType, Bundle filters) {
        //参与
        mGetBtn.setText(getString(R.string.activities_detail_participate));

        final String participateUrl = detailInfo.getParticipated_url();
        if (TextUtils.isEmpty(participateUrl)) {
            mGetBtn.setVisibility(View.GONE);
            mGetBtnLayout.setVisibility(View.GONE);
        } else {
            mGetBtn.setOnClickListener(new DetailUrlClickListener(this, participateUrl));
        }
    }

    /**
     * 其他Apk直接下载
     * 统计开始下载
     */
    private void startDownload(String urlToDownload) {
        // The statistics event is recorded before the download starts, once per render that takes
        // this branch.
        StatisticsHelper.trackEvent(context, "actdetails_get");
        mDownloadProgressBtn.startDownload(activityId, urlToDownload);
    }

    /**
     * Fallback when the activity has no participate or download URL: the button shows the rule
     * instead.
     */
    private void setReadRuleButton() {
        mGetBtn.setText(getString(R.string.activities_detail_read_rule));
        mGetBtn.setOnClickListener(new RuleDialogClickListener(this));
    }

    /**
     * 根据用户滑动比例，改变titleBar透明度和底线
     *
     * @param scrollY
     */
    void updateTitleAlpha(int scrollY) {
        // Partial fade only strictly between 0 and scrollRange; for scrollY 100 and scrollRange
        // 400, scale is 0.25, the bar alpha is 25 and both button backdrops get 75.
        if (scrollY > 0 && scrollY < scrollRange) {
            float scale = (float) Math.abs(scrollY) / Math.abs(scrollRange);
            float alpha = scale * 100;

            mTitleBar.setBarAlpha((int) alpha);
            mTitleBar.setDividerHidden(true);
            mBackBtnShape.setAlpha(ColorUtils.alpha((int) (100 - alpha)));
            mShareBtnShape.setAlpha(ColorUtils.alpha((int) (100 - alpha)));

        } else if (scrollY >= scrollRange) { // 完全不透明
            setTitleBarStyle(true);
        } else if (scrollY <= 0) { // 完全透明
            setTitleBarStyle(false);
        }

    }

    /**
     * TitleBar样式
     *
     * @param opaque 是否不透明：true表示不透明，false表示透明
     */
    private void setTitleBarStyle(boolean opaque) {
        // Opaque shows the divider, hides the round backdrops and swaps in gray icons; transparent
        // restores white icons on visible backdrops.
        if (opaque) {
            mTitleBar.setBarAlpha(100);
            mTitleBar.setDividerHidden(false);

            mBackBtnShape.setAlpha(0f);
            mShareBtnShape.setAlpha(0f);
            mBackBtnIv.setImageResource(R.drawable.icon_back_gray);
            mShareBtnIv.setImageResource(R.drawable.icon_share_gray);
        } else {
            mTitleBar.setBarAlpha(0);
            mTitleBar.setDividerHidden(true);

            mBackBtnShape.setAlpha(1f);
            mShareBtnShape.setAlpha(1f);
            mBackBtnIv.setImageResource(R.drawable.icon_titlebar_back_white);
            mShareBtnIv.setImageResource(R.drawable.icon_titlebar_share_white);
        }
    }


    /**
     * Copies the second argument, clipLabel, to the clipboard and shows the first, copyText, as
     * the dialog message.
     */
    void showAlert(String copyText, String clipLabel) {
        AppUtils.copyToClipboard(context, clipLabel);
        showWarningDialog(copyText);
    }

    /**
     * 提示dialog
     */
    void showWarningDialog(String copyText) {
        // Cancel uses DialogDismissClickListener and confirm uses WechatShareClickListener; both
        // receive this dialog.
        final CustomDialog dialog = new CustomDialog(context);
        dialog.show();
        dialog.setTitleWithVisibility(View.VISIBLE, "温馨提示");
        dialog.setMessage(copyText);
        dialog.setCancelButton(View.VISIBLE, "取消", new DialogDismissClickListener(this, dialog));
        dialog.setConfirmButton(View.VISIBLE, "打开微信", new WechatShareClickListener(this, dialog));
    }

    /**
     * 分享回调
     * 统计分享
     */
    final void share() {
        // Nothing is shared unless the previous screen passed activity info or detailInfo is
        // loaded.
        if (activityInfo != null || detailInfo != null) {
            // Tracked before the dialog opens, whichever source provides the data.
            StatisticsHelper.trackEvent(context, "actdetails_share");
            String shareUrl = activityInfo != null ? activityInfo.getHref() : null;
            String shareTitle = activityInfo != null ? activityInfo.getProduct_name() : null;
            String shareDesc = activityInfo != null ? activityInfo.getActivity_title() : null;
            String shareImage = activityInfo != null ? activityInfo.getLogo_url() : null;
            String sourceId = activityInfo != null ? activityInfo.getActivity_id() : null;

            // Loaded detail fields override every value taken from activityInfo, including the
            // source ID.
            if (detailInfo != null && !DateUtils.isBlank("" + detailInfo.getActivity_id())) {
                shareUrl = detailInfo.getShare_href();
                shareTitle = detailInfo.getActivity_title();
                shareDesc = detailInfo.getShort_activity_desc();
                shareImage = detailInfo.getLogo_url();
                sourceId = detailInfo.getActivity_id();
            }

            // The tag is appended to whichever URL was chosen.
            shareUrl = IntentRouter.appendAppTag(shareUrl);

            ShareDialog dialog = new ShareDialog(context);
            dialog.setShareUrl(shareUrl);
            dialog.setShareTitle(shareTitle);
            dialog.setShareDesc(shareDesc);
            dialog.setShareImageUrl(shareImage);
            dialog.setSourceId(sourceId);
            dialog.setStatType("1");
            dialog.show();
        }
    }

    /**
     * 领取弹指南
     */
    private void showGuide() {
        // Shown from renderContent only for top level type 1 when shouldShowGuide allows it.
        SessionDialogs.showEligibilityDialog(context);
    }

    /**
     * 检查引导是否要显示
     * 1.检验改用户是否已经手动勾选不再显示,若默认勾选则不再显示,若未默认勾选,则根据以下条件判断是否显示
     * 2.该用户是否是第一次登录,若是则显示,若不是则进行下一条判断
     * 3.若本月跳转提醒时间在3号之前,并且上次提醒时间与本次提醒时间不在同一个月则显示
     *
     * @return 是否显示引导
     */
    private boolean shouldShowGuide() {
        // Starts false and becomes true only when the user has not turned off the notice and
        // either this is the first check or the date rule matches; nothing here stores a new
        // reminder timestamp.
        boolean result = false;
        if (!UserPrefs.isEligibilityNotify(context)) {
            if (UserPrefs.isEligibilityFirst(context)) {
                // Cleared before returning, so the first-time path fires once; a later call goes
                // to the date rule.
                UserPrefs.setEligibilityFirst(context, false);
                result = true;
            } else {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(new Date(System.currentTimeMillis()));
                int day1 = calendar1.get(Calendar.DATE);

                long timestamp = UserPrefs.getEligibilityTimestamp(context);//上次提醒时间
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(new Date(timestamp));

                // Only the first three days of a month qualify: on the 2nd, a last reminder in
                // December of the previous year or in an earlier month of this year gives true; on
                // the 4th it never does.
                if (3 >= day1) {
                    if (calendar2.get(Calendar.YEAR) < calendar1.get(Calendar.YEAR)) {
                        result = true;
                    } else if (calendar2.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)) {
                        if (calendar2.get(Calendar.MONTH) < calendar1.get(Calendar.MONTH)) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Payload is ignored; a successful login just reloads the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder holder) {
        refresh();
    }

    /**
     * Payload is ignored; a reservation success also reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReserveSuccess(DetailPlaceholder holder) {
        refresh();
    }

    /**
     * Clears the sections before loadData so the next render appends to an empty container.
     */
    public void refresh() {
        setBusy(true);
        mPageContainer.removeAllViews();
        loadData();
    }


}

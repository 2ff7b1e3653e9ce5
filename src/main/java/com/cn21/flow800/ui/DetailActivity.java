/*
 * Shows the detail screen for one activity. onCreate reads the id and list-item info from the
 * intent, then loadActivityDetail fetches an ActivityDetail, and bindViews fills every section
 * from it: banner, brand, fee and plan, process or brief content, rules, disclaimer, shop and
 * favourite controls, and the bottom action button. The action button picks one of several modes
 * from the detail's type and URLs. In download mode, clicks, progress events and install
 * broadcasts all lead to updateDownloadProgress, which writes status and progress onto the shared
 * downloadTask and redraws the blue and orange bars. Scrolling fades the title bar over the
 * banner's height, and a new intent or any action event refetches and rebinds everything.
 */
package com.cn21.flow800.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.adapter.DetailBriefAdapter;
import com.cn21.flow800.adapter.DetailParamAdapter;
import com.cn21.flow800.adapter.DetailRecyclerAdapter;
import com.cn21.flow800.adapter.DetailRecyclerAdapter.DetailRecyclerLayoutManager;
import com.cn21.flow800.bean.ActivityDetail;
import com.cn21.flow800.bean.ActivityInfo;
import com.cn21.flow800.bean.ActivityProcess;
import com.cn21.flow800.collect.CollectCallback;
import com.cn21.flow800.collect.CollectManager;
import com.cn21.flow800.config.PathConfig;
import com.cn21.flow800.config.PreferenceConfig;
import com.cn21.flow800.event.bus.ActionEvent;
import com.cn21.flow800.event.bus.DownloadProgressEvent;
import com.cn21.flow800.image.ImageLoader;
import com.cn21.flow800.net.request.api.ActivityApi;
import com.cn21.flow800.net.request.subscriber.LoadingBindObserver;
import com.cn21.flow800.net.request.subscriber.RequestHelper;
import com.cn21.flow800.receiver.broadcast.LocalBroadcastHelper;
import com.cn21.flow800.storage.prefs.PreferenceHelper;
import com.cn21.flow800.ui.dialog.FLAlertDialog;
import com.cn21.flow800.ui.dialog200.ShareDialog;
import com.cn21.flow800.ui.toast.ToastUtils;
import com.cn21.flow800.ui.view.FLScrollView;
import com.cn21.flow800.ui.view.FLTabStrip;
import com.cn21.flow800.ui.view.TextProgressBar;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.utils.ActivityPauseHelper;
import com.cn21.flow800.utils.ActivityUtils;
import com.cn21.flow800.utils.AlphaUtils;
import com.cn21.flow800.utils.ClipboardUtils;
import com.cn21.flow800.utils.LogUtils;
import com.cn21.flow800.utils.NetworkUtil;
import com.cn21.flow800.utils.ScreenUtils;
import com.cn21.flow800.utils.StringUtils;
import com.cyrovio.multithread.sdk.DownloadBlock;
import com.cyrovio.multithread.sdk.DownloadFileHelper;
import com.cyrovio.multithread.sdk.DownloadManager;
import com.cyrovio.multithread.sdk.DownloadService;
import com.cyrovio.multithread.sdk.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Keeps the most recently fetched detail in a field that the bind methods and click handlers read
 * when they run, so a reload changes what existing handlers act on.
 */
public class DetailActivity extends BaseActivity {

    // 头部
    private DetailRecyclerAdapter recyclerAdapter;
    /**
     * Created once in initData and reused on every rebind; it fills the brief layout from the
     * shared processList.
     */
    private DetailBriefAdapter briefAdapter;
    /**
     * Pixel distance over which the title bar fades, set by bindBanner to banner height minus
     * title bar height and read by updateScrollProgress; it stays 0 until the first detail is
     * bound.
     */
    private int scrollRange;
    /**
     * List-item info taken from the intent; share falls back to its fields and does nothing at all
     * while it is null.
     */
    private ActivityInfo activityInfo;
    private final int TAB_INTRODUCTION = 1;
    private final int TAB_PARAM = 2;
    private final int TAB_PROCESS = 3;

    /**
     * Mirrors the favourite state shown in the bottom bar. It is set from the detail's
     * is_collected value and changed only by successful collect or delete callbacks, and
     * toggleFavorite uses it to choose between collecting and deleting.
     */
    boolean isCollected = false;
    Context activityContext = this;
    /**
     * Key used for the detail request, for looking up the download task, and for filtering
     * progress events and broadcasts; read from the activity_id extra.
     */
    String activityId = null;
    /**
     * Task the download button acts on. refreshDownloadState replaces it and
     * updateDownloadProgress changes its status and progress, so the last status written here
     * decides which branch the next click takes.
     */
    DownloadTask downloadTask = null;
    /**
     * Set once the download mode of the action button has been bound; the install receiver ignores
     * broadcasts until then.
     */
    boolean downloadRequested = false;

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    /**
     * Null until the first non-null fetch result arrives; the bind methods dereference it without
     * checks, so they run only from the fetch callback.
     */
    ActivityDetail activityDetail = null;

    @BindView(R.id.detail_title_bar)
    FLTitleBar      mTitleBar;                // 标题栏
    @BindView(R.id.detail_title_bar_back_btn)
    RelativeLayout  mBackBtn;                 // 标题栏-返回按钮
    @BindView(R.id.detail_title_bar_back_btn_iv)
    ImageView       mBackBtnIv;               // 标题栏-返回按钮图标
    @BindView(R.id.detail_title_bar_back_btn_shape)
    ImageView       mBackBtnShape;            // 标题栏-返回按钮背景
    @BindView(R.id.detail_title_bar_share_btn)
    RelativeLayout  mShareBtn;                // 标题栏-分享按钮
    @BindView(R.id.detail_title_bar_share_btn_iv)
    ImageView       mShareBtnIv;              // 标题栏-分享按钮图标
    @BindView(R.id.detail_title_bar_share_btn_shape)
    ImageView       mShareBtnShape;           // 标题栏-分享按钮背景

    @BindView(R.id.detail_banner_image)
    ImageView mBannerImage;                   // 活动Banner

    @BindView(R.id.detail_brand_logo)
    ImageView mBrandLogo;                     // logo
    @BindView(R.id.detail_source_desc_tv)
    TextView  mSourceDescText;                // 活动来源
    @BindView(R.id.detail_end_time_tv)
    TextView  mEndTimeText;                   // 结束文案

    @BindView(R.id.detail_desc_title)
    TextView  mDescTitleText;                 // 活动特色标题
    @BindView(R.id.detail_desc_tv)
    TextView  mDescText;                      // 活动特色描述

    @BindView(R.id.detail_fee_layout)
    LinearLayout    mFeeLayout;              // 费用布局
    @BindView(R.id.detail_plan_des_tv)
    TextView        mPlanDesTv;              // 赠送方案描述
    @BindView(R.id.detail_fee_and_plan)
    RelativeLayout  mDetailFeeAndPlan;       // 费用赠送方案布局

    @BindView(R.id.detail_brief_description_layout)
    LinearLayout mBriefDescriptionLayout;    // 简介

    @BindView(R.id.detail_process_image_gallery)
    RecyclerView mProcessImageGallery;       // 攻略图片

    @BindView(R.id.progress_layout)
    RelativeLayout    mProgressBtn;          // 列表项-按钮布局
    @BindView(R.id.progress_orange)
    TextProgressBar   mOrangeProgressBar;    // ProgressBar-橙色背景
    @BindView(R.id.progress_blue)
    TextProgressBar   mBlueProgressBar;      // ProgressBar-蓝色背景

    @BindView(R.id.detail_shop_rl)
    RelativeLayout  mShopBtn;                // 底部导航栏-商家详情
    @BindView(R.id.detail_shop_icon)
    ImageView       mShopIcon;               // 底部导航栏-商家详情图标
    @BindView(R.id.detail_favorites_rl)
    RelativeLayout  mFavoritesBtn;           // 底部导航栏-攻略收藏
    @BindView(R.id.detail_favorites_icon)
    ImageView       mFavoritesIcon;          // 底部导航栏-收藏图标
    @BindView(R.id.detail_favorites_tv)
    TextView        mFavoritesText;          // 底部导航栏-收藏文字

    @BindView(R.id.detail_scrollview)
    FLScrollView mScrollview;

    @BindView(R.id.detail_rule_ll)
    LinearLayout mRuleLayout;              // 活动规则
    @BindView(R.id.detail_rule_tv)
    TextView mRuleText;

    @BindView(R.id.detail_disclaimer_tv)
    TextView mDisclaimerText;              // 免责声明
    @BindView(R.id.detail_service_desc)
    TextView mServiceDescText;

    @BindView(R.id.detail_disclaimer_dash_line)
    View mDisclaimerDashLine;                   // 虚线
    @BindView(R.id.detail_third_party_text)
    TextView mThirdPartyText;                   // 第三方活动文字

    @BindView(R.id.detail_phone_layout)
    RelativeLayout mPhoneBtn;
    @BindView(R.id.detail_suggestion_layout)
    RelativeLayout mSuggestionBtn;

    @BindView(R.id.detail_process_title)
    View mClassifyTitleProcess;
    @BindView(R.id.detail_rule_title)
    View mClassifyTitleRule;
    @BindView(R.id.detail_disclaimer_title)
    View mClassifyTitleDisclaimer;

    @BindView(R.id.detail_switch_tab)
    FLTabStrip mSwitchTab;

    @BindView(R.id.detail_param_container)
    LinearLayout mParamContainer;
    /**
     * Created in initData around mParamContainer; it receives the top-level type and parameters
     * only for types 3 to 5 that carry parameters.
     */
    private DetailParamAdapter paramAdapter;

    @BindView(R.id.detail_introduction_all)
    LinearLayout mIntroductionAllLayout; //简介全部内容

    @BindView(R.id.detail_process_layout)
    RelativeLayout mProcessLayout; //步骤布局

    /**
     * Step list shared by the process and brief adapters. bindProcessTabs refills it in place on
     * each bind, and it is recreated there if onDestroy has set it to null.
     */
    private List<ActivityProcess> processList = new ArrayList<>();

    private String sourceTypeCache = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_act);
        ButterKnife.bind(this);

        initData();
        initListeners();

        LocalBroadcastHelper.registerReceiver(FLApplication.getInstance(), installReceiver, "installChange");
        loadActivityDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        activityId = getIntent().getExtras().getString("activity_id");
        activityInfo = (ActivityInfo) getIntent().getSerializableExtra("FLOW_ACTIVITY_INFO");
        loadActivityDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityPauseHelper.get(this).pause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastHelper.unregisterReceiver(FLApplication.getInstance(), installReceiver);
        mProcessImageGallery = null;
        recyclerAdapter = null;
        briefAdapter = null;
        processList = null;

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Reads the intent extras and prepares the gallery and adapters. Any exception is logged and
     * swallowed, which leaves the fields after the failing step, such as briefAdapter or
     * paramAdapter, null.
     */
    private void initData() {
        try {
            activityId = getIntent().getExtras().getString("activity_id");
            activityInfo = (ActivityInfo) getIntent().getSerializableExtra("FLOW_ACTIVITY_INFO");

            // Horizontal layout for the process step images, so steps scroll sideways.
            LinearLayoutManager layoutManager = new DetailRecyclerLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Lets the pool keep up to 10 recycled views of view type 0.
            mProcessImageGallery.getRecycledViewPool().setMaxRecycledViews(0, 10);
            mProcessImageGallery.setLayoutManager(layoutManager);

            briefAdapter = new DetailBriefAdapter(activityContext);
            paramAdapter = new DetailParamAdapter(activityContext, mParamContainer);

        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * The title bar starts fully transparent with no shadow, matching a scroll position of zero,
     * until updateScrollProgress changes it.
     */
    private void initListeners() {
        mTitleBar.init(true, 1, null);
        mTitleBar.setTitle("活动详情");
        mTitleBar.setBackgroundAlphaPercent(0);
        mTitleBar.setShadowAlphaPercent(0);
        mTitleBar.setTransparentMode(true);

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
    }

    /**
     * Shows the loading state, then requests the detail with the helper's own progress and error
     * UI turned off. Only a non-null result replaces activityDetail and rebinds; a null result
     * leaves the previous detail and views in place.
     */
    public void loadActivityDetail() {
        showLoading(true);

        Observable observable = ActivityApi.getInstance().getActivityDetail(activityId);
        RequestHelper requestHelper = new RequestHelper();
        requestHelper.setShowProgress(false).
                setShowError(false).
                setObserver(new LoadingBindObserver<ActivityDetail>() {

                    @Override
                    public void onNext(ActivityDetail detail) {
                        if (detail != null) {
                            activityDetail = detail;
                            bindViews();
                        }
                    }
                }).
                execute(activityContext, observable);
    }

    /**
     * 填充活动详情数据至UI
     */
    final void bindViews() {
        // bindBanner goes first because it sets scrollRange, which the scroll listener below
        // reads. bindFavorites also binds the action button at its end.
        bindBanner();
        bindBrandInfo();
        bindProcessTabs();
        bindRule();
        bindDisclaimer();
        bindFavorites();
        // A new listener replaces the old one on every rebind, so scrolling always uses the latest
        // scrollRange.
        mScrollview.setOnScrollListener(new FLScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                updateScrollProgress(scrollY);
            }
        });
    }

    /**
     * Sizes the banner from the screen width and derives scrollRange from that height.
     */
    private void bindBanner() {
        // Banner
        int screenWidth = ScreenUtils.getScreenWidth(activityContext);
        // The height is about half the width. For example, a 1080-pixel-wide screen gives 1080 ×
        // 0.50666666 = 547.19, truncated to 547.
        int bannerHeight = (int) (screenWidth * 0.50666666f);

        // For example, a 547-pixel banner under a 144-pixel title bar gives a fade range of 403
        // pixels. If the title bar is taller than the banner, the range is zero or negative and
        // the fade step never runs.
        scrollRange = bannerHeight - mTitleBar.getTitleBarHeight();
        mBannerImage.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight));

        // Without a URL, the default artwork is set as the background instead; the loader uses the
        // same drawable as its placeholder and its error image.
        if (!StringUtils.isEmpty(activityDetail.getBanner_url())) {
            ImageLoader.loadImage(activityContext, activityDetail.getBanner_url(), mBannerImage, R.drawable.bg_banner_event_default, R.drawable.bg_banner_event_default);
        } else {
            mBannerImage.setBackgroundResource(R.drawable.bg_banner_event_default);
        }
    }

    /**
     * Fills the brand row, end time, logo, fee block, title and short description. An empty brand
     * name, title or description leaves whatever text the view already had, including text from an
     * earlier bind.
     */
    private void bindBrandInfo() {
        if (!StringUtils.isEmpty(activityDetail.getBrand_name())) {
            mSourceDescText.setText(activityDetail.getBrand_name());
            // Tapping the brand name does the same as the shop button in the bottom bar.
            mSourceDescText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onShopClick();
                }
            });
        }

        if (!StringUtils.isEmpty(activityDetail.getEnd_time())) {
            // The formatted end time is put into the end-time resource string; when there is no
            // end time, the alternate resource text is shown instead.
            mEndTimeText.setText(String.format(getResources().getString(R.string.activities_detail_end_time), StringUtils.formatTime(activityDetail.getEnd_time())));
        } else {
            mEndTimeText.setText(getResources().getString(R.string.activities_detail_end_count));
        }

        if (!StringUtils.isEmpty(activityDetail.getBrand_logo_url())) {
            // The logo is drawn with rounded corners of radius 20, and the default logo serves as
            // both placeholder and error image.
            ImageLoader.loadRoundedImage(activityContext, activityDetail.getBrand_logo_url(), mBrandLogo, R.drawable.default_logo_img, R.drawable.default_logo_img, 20);
        } else {
            mBrandLogo.setImageResource(R.drawable.default_logo_img);
        }

        bindFeeAndPlan();

        if (!StringUtils.isEmpty(activityDetail.getActivity_title())) {
            mDescTitleText.setText(activityDetail.getActivity_title());
        }

        if (!TextUtils.isEmpty(activityDetail.getShort_activity_desc())) {
            StringUtils.applyText(mDescText, activityDetail.getShort_activity_desc());
        }
    }

    /**
     * Shows the fee and plan block when there is a fee for a type 3 to 5 activity, or any plan
     * description, and toggles the fee row and plan text inside it separately.
     */
    private void bindFeeAndPlan(){

        String activity_fee = activityDetail.getActivity_fee();
        int top_level_type = activityDetail.getTop_level_type();
        String plan_desc = activityDetail.getPlan_desc();

        //布局控制逻辑
        if( !StringUtils.isEmpty(activity_fee) && top_level_type>2 && top_level_type<6 || !StringUtils.isEmpty(plan_desc)){
            //有费用描述或赠送方案 --> 显示费用赠送方案布局
            mDetailFeeAndPlan.setVisibility(View.VISIBLE);

            if(!StringUtils.isEmpty(activity_fee) && top_level_type>2 && top_level_type<6){
                //有费用描述
                mFeeLayout.setVisibility(View.VISIBLE);
                TextView  money = (TextView) mFeeLayout.findViewById(R.id.detail_fee_tv);
                TextView  period = (TextView)  mFeeLayout.findViewById(R.id.detail_fee_period_tv);
                // The fee holds an amount and an optional period separated by "|". For example
                // "99|month" shows "99" with "/month", and "99" alone hides the period.
                String[] str = activity_fee.split("\\|");
                // The length checks cover a fee made only of separators, which split turns into an
                // empty array.
                if(str.length > 0)money.setText(str[0]);
                if(str.length > 1){
                    period.setText("/"+str[1]);
                    period.setVisibility(View.VISIBLE);
                }else{
                    period.setVisibility(View.GONE);
                }

            }else{
                mFeeLayout.setVisibility(View.GONE);
            }

            if(!StringUtils.isEmpty(plan_desc)){
                mPlanDesTv.setText(plan_desc);
                mPlanDesTv.setVisibility(View.VISIBLE);
            }else {
                mPlanDesTv.setVisibility(View.GONE);
            }

        }else{
            mDetailFeeAndPlan.setVisibility(View.GONE);
        }

    }

    /**
     * Chooses the layout for the middle section from the top-level type. Every visibility and the
     * tab strip are reset first, so a rebind after a reload starts from the same defaults.
     */
    private void bindProcessTabs() {
        mIntroductionAllLayout.setVisibility(View.VISIBLE);      //设置简介全部内容默认显示
        mProcessLayout.setVisibility(View.VISIBLE);              //设置步骤布局默认显示
        mBriefDescriptionLayout.setVisibility(View.GONE);        //设置简介布局默认隐藏
        mParamContainer.setVisibility(View.GONE);                //设置参数布局默认隐藏
        mSwitchTab.removeTabs();
        mSwitchTab.setVisibility(View.GONE);                     //设置Tab默认隐藏

        // processList is null after onDestroy, so it is recreated here rather than cleared.
        if (processList == null) {
            processList = new ArrayList<>();
        } else {
            processList.clear();
        }

        // Copies the detail's steps into the shared list that both adapters read, replacing the
        // entries from any earlier bind.
        for (ActivityProcess it : activityDetail.getActivity_process()) {
            processList.add(it);
        }


        // The three section headers are separate views that each contain a child with the same id,
        // so each title is looked up inside its own header.
        TextView  title0 = (TextView) mClassifyTitleProcess.findViewById(R.id.common_classify_title_tv);
        TextView  title1 = (TextView) mClassifyTitleRule.findViewById(R.id.common_classify_title_tv);
        TextView  title2 = (TextView) mClassifyTitleDisclaimer.findViewById(R.id.common_classify_title_tv);
        title2.setText(getString(R.string.activities_detail_disclaimer));

        // 按活动大类选择布局
        switch(activityDetail.getTop_level_type()) {
            default:
            case 1:
                title0.setText(getString(R.string.activities_detail_process));
                title1.setText(getString(R.string.activities_detail_regular));
                showProcessAdapter();
                break;
            case 2:
                title0.setText(getString(R.string.activities_detail_introduction));
                title1.setText(getString(R.string.activities_detail_problem));
                showBriefAdapter();

                // Types 2 to 5 show the brief layout filled by showBriefAdapter and hide the
                // horizontal step gallery.
                mProcessLayout.setVisibility(View.GONE);            //步骤布局隐藏
                mBriefDescriptionLayout.setVisibility(View.VISIBLE);//简介布局内容显示

                break;
            case 3:
            case 4:
            case 5:
                title0.setText(getString(R.string.activities_detail_introduction));
                title1.setText(getString(R.string.activities_detail_problem));
                showBriefAdapter();

                mProcessLayout.setVisibility(View.GONE);            //步骤布局隐藏
                mBriefDescriptionLayout.setVisibility(View.VISIBLE);//简介布局内容显示

                // The Introduction and Parameters tabs and the parameter content appear only when
                // the detail carries parameters; otherwise the tab strip stays hidden as reset
                // above.
                if (activityDetail.getActivity_param() != null) {
                    setupSwitchTab();
                    mSwitchTab.setVisibility(View.VISIBLE);
                    paramAdapter.setParams(activityDetail.getTop_level_type(), activityDetail.getActivity_param());
                }
                break;
        }
    }


    /**
     * Adds the two tabs and switches content on selection. A tab index of 1 shows the full
     * introduction, and any other index shows the parameter container. bindProcessTabs calls
     * removeTabs before this, so rebinds do not add the tabs twice.
     */
    private void setupSwitchTab() {
        mSwitchTab.addTab("简介");
        mSwitchTab.addTab("参数");
        mSwitchTab.setListener(new FLTabStrip.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabIndex) {
                if (tabIndex == 1) {
                    mIntroductionAllLayout.setVisibility(View.VISIBLE); //简介全部内容显示
                    mParamContainer.setVisibility(View.GONE);           //参数布局隐藏
                } else {
                    mIntroductionAllLayout.setVisibility(View.GONE);    //简介全部内容隐藏
                    mParamContainer.setVisibility(View.VISIBLE);        //参数布局显示
                }
            }
        });
    }

    /**
     * Builds a new gallery adapter over the shared processList on each bind and attaches it to the
     * gallery.
     */
    private void showProcessAdapter() {
        recyclerAdapter = new DetailRecyclerAdapter(activityContext, processList);
        mProcessImageGallery.setAdapter(recyclerAdapter);
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the brief layout directly from processList through the adapter kept from initData.
     */
    private void showBriefAdapter() {
        briefAdapter.fillLayout(mBriefDescriptionLayout, processList);
    }

    /**
     * Shows the rule section only when there is short rule text; the read-rule button scrolls to
     * this layout's top.
     */
    private void bindRule() {
        if(!TextUtils.isEmpty(activityDetail.getShort_activity_rule())){
            // 规则
            StringUtils.applyText(mRuleText, activityDetail.getShort_activity_rule());
            mRuleLayout.setVisibility(View.VISIBLE);
        }else {
            mRuleLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the disclaimer title and text, the service description, and the dash line between them
     * according to which texts are present. It also sets up the phone, suggestion and third-party
     * rows.
     */
    private void bindDisclaimer() {
        // 免责声明
        String activity_disclaimer = activityDetail.getActivity_disclaimer();

        if (!StringUtils.isEmpty(activity_disclaimer)) {

            StringUtils.applyText(mDisclaimerText, activity_disclaimer);
            mClassifyTitleDisclaimer.setVisibility(View.VISIBLE);
            mDisclaimerText.setVisibility(View.VISIBLE);
        } else {
            mClassifyTitleDisclaimer.setVisibility(View.GONE);
            mDisclaimerText.setVisibility(View.GONE);
        }

        String custom_service_desc = activityDetail.getCustom_service_desc();

        if (!StringUtils.isEmpty(custom_service_desc)) {
            StringUtils.applyText(mServiceDescText, custom_service_desc);
            mServiceDescText.setVisibility(View.VISIBLE);
        } else {
            mServiceDescText.setVisibility(View.GONE);
        }

        // 虚线
        if (!StringUtils.isEmpty(activity_disclaimer) && !StringUtils.isEmpty(custom_service_desc)) {
            mDisclaimerDashLine.setVisibility(View.VISIBLE);
        } else {
            mDisclaimerDashLine.setVisibility(View.GONE);
        }

        // Shows the dial button only when there is a service phone number. The click reads the
        // number from the current detail, opens the dialer with a tel: URI, and logs any failure
        // to start it.
        if (!StringUtils.isEmpty(activityDetail.getCustom_service_tel())) {
            mPhoneBtn.setVisibility(View.VISIBLE);
            mPhoneBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + activityDetail.getCustom_service_tel()));
                        activityContext.startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.logException(e);
                    }
                }
            });

        } else {
            mPhoneBtn.setVisibility(View.GONE);
        }

        // The feedback button is always wired up, whatever the detail contains.
        mSuggestionBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(activityContext, FeedbackAddActivity.class);
                    activityContext.startActivity(intent);

                } catch (Exception e) {
                    LogUtils.logException(e);
                }
            }
        });

        // The third-party note depends only on whether a download URL exists, not on the mode the
        // action button ends up in.
        if (!StringUtils.isEmpty(activityDetail.getDownload_url())) {
            mThirdPartyText.setVisibility(View.VISIBLE);
        } else {
            mThirdPartyText.setVisibility(View.GONE);
        }

    }

    // 商家是否可用
    private boolean isShopAvailable() {
        // A shop counts as available when the source type is present and is not "4", and a brand
        // id is present. For example, source type "4" with a brand id is still unavailable.
        return !StringUtils.isEmpty(activityDetail.getSource_type()) && !"4".equals(activityDetail.getSource_type()) && !StringUtils.isEmpty(activityDetail.getBrand_id());

    }

    // 跳转至店铺详情
    final void onShopClick() {
        if (this.isShopAvailable()) {
            ActivityUtils.startShopDetail(activityContext, activityDetail.getBrand_id());
        } else {
            ToastUtils.show("该活动发布商还未正式成为商家");
        }
    }

    private void bindFavorites() {
        // The shop icon is greyed out when the shop is unavailable, but the click is still handled
        // and shows the toast.
        int drawable = isShopAvailable() ? R.drawable.icon_detail_shop : R.drawable.icon_detail_shop_unclickable;
        mShopIcon.setBackgroundResource(drawable);
        mShopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShopClick();
            }
        });

        // 收藏
        mFavoritesBtn = (RelativeLayout) findViewById(R.id.detail_favorites_rl);
        mFavoritesIcon = (ImageView) findViewById(R.id.detail_favorites_icon);
        mFavoritesText = (TextView) findViewById(R.id.detail_favorites_tv);
        String is_collected = activityDetail.getIs_collected();
        // Only "0" and "1" change the state; an empty or other value leaves isCollected and the
        // icon as they were.
        if (!StringUtils.isEmpty(is_collected)) {
            if ("0".equals(is_collected)) {// 0：未收藏
                isCollected = false;
                mFavoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites);
                mFavoritesText.setText("收藏");
            } else if ("1".equals(is_collected)) {// 1：已收藏
                isCollected = true;
                mFavoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites_active);
                mFavoritesText.setText("已收藏");
            }
        }
        mFavoritesBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                toggleFavorite();

            }
        });

        bindActionButton();
    }

    /**
     * Uses a new CollectManager for each click, always with item type 1 and the current detail's
     * id. The screen state changes only in the success callbacks, so a failed request leaves
     * isCollected unchanged.
     */
    public void toggleFavorite() {
        CollectManager collectManager = new CollectManager((Activity) activityContext);
        // These messages are given to the manager for the delete path; the collect path shows its
        // own toasts inside its callback.
        collectManager.setDeleteErrorMsg("取消收藏失败，请稍后再试");
        collectManager.setDeleteOKMsg("取消收藏成功");

        // 执行收藏/取消收藏
        if(!isCollected) {
            collectManager.collect(1, activityDetail.getActivity_id(), new CollectCallback() {
                @Override
                public void onSuccess() {

                    isCollected = true;
                    mFavoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites_active);
                    mFavoritesText.setText("已收藏");
                    ToastUtils.show("收藏成功");


                }
                @Override
                public void onFailed(){
                    ToastUtils.show("收藏失败，请稍后再试");
                }
            });
        }else{

            collectManager.delete(1, activityDetail.getActivity_id(), new CollectCallback() {
                @Override
                public void onSuccess() {
                    isCollected = false;
                    mFavoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites);
                    mFavoritesText.setText("收藏");
                }
                @Override
                public void onFailed(){
                }
            });
        }


    }

    /**
     * Picks the bottom button mode. Types 2 to 5 get a participate button when there is a
     * participate URL and are hidden otherwise. Other types with activity type "2" get the
     * clipboard and warning button. The rest choose read-rule, participate, or download from which
     * URLs are present.
     */
    private void bindActionButton() {

        // Makes the layout visible first because hideActionButton may have hidden it in an earlier
        // bind.
        mProgressBtn.setVisibility(View.VISIBLE);
        int top_level_type = activityDetail.getTop_level_type();
        if (top_level_type == 2
                || top_level_type == 3
                || top_level_type == 4
                || top_level_type == 5) {

            if(!StringUtils.isEmpty(activityDetail.getParticipated_url())) {
                bindParticipateButton(activityDetail.getParticipated_url(),getResources().getString(R.string.activities_detail_participate));
            }else {
                hideActionButton();
            }

        } else if (!StringUtils.isEmpty(activityDetail.getActivity_type()) && "2".equals(activityDetail.getActivity_type())) {
            this.bindReadyButton();
        } else {
            // 无第三方地址
            if (StringUtils.isEmpty(activityDetail.getDownload_url()) && StringUtils.isEmpty(activityDetail.getParticipated_url())) {
                this.bindReadRuleButton();
            } else if (!StringUtils.isEmpty(activityDetail.getParticipated_url())) {
                // A participate URL takes priority over a download URL when both are present.
                bindParticipateButton(activityDetail.getParticipated_url(),getResources().getString(R.string.activities_detail_get));
            } else if (!StringUtils.isEmpty(activityDetail.getDownload_url())) {//第三方下载地址（downloadUrl）：点击进度条下载，下载完成以后按钮变为安装
                bindDownloadButton();
            } else {
                this.bindGetButton();
            }
        }

    }

    /**
     * 设置按钮-领取（活动类型为2）
     */

    private void bindReadyButton() {
        mBlueProgressBar.setProgress(100);
        mBlueProgressBar.setProgressText(activityContext.getResources().getString(R.string.activities_detail_get));
        mBlueProgressBar.setVisibility(View.VISIBLE);
        mOrangeProgressBar.setVisibility(View.INVISIBLE);
        mProgressBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showWarningWithLink(activityDetail.getShort_activity_rule(), activityDetail.getParticipated_url());
            }
        });


    }

    /**
     * 设置按钮-参与
     */
    private void bindParticipateButton(final String url,String textName) {
        mBlueProgressBar.setProgress(100);
        mBlueProgressBar.setProgressText(textName);
        mBlueProgressBar.setVisibility(View.VISIBLE);
        mOrangeProgressBar.setVisibility(View.INVISIBLE);
        mProgressBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    activityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
            }
        });
    }

    /**
     * 设置按钮-领取
     */

    private void bindGetButton() {
        mBlueProgressBar.setProgress(100);
        mBlueProgressBar.setProgressText(activityContext.getResources().getString(R.string.activities_detail_get));
        mBlueProgressBar.setVisibility(View.VISIBLE);
        mOrangeProgressBar.setVisibility(View.INVISIBLE);
        mProgressBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ToastUtils.show(activityContext.getResources().getString(R.string.common_attention_visiting));
            }
        });
    }
    /**
     * 隐藏按钮
     */
    private void hideActionButton() {
        mBlueProgressBar.setProgress(100);
        mBlueProgressBar.setProgressText(activityContext.getResources().getString(R.string.activities_detail_get));
        mBlueProgressBar.setVisibility(View.VISIBLE);
        mOrangeProgressBar.setVisibility(View.INVISIBLE);
        mProgressBtn.setVisibility(View.GONE);
    }
    /**
     * 设置按钮-下载，下载完成以后按钮变为安装
     */
    private void bindDownloadButton() {
        downloadRequested = true;
        refreshDownloadState();
        mProgressBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    onDownloadClick();
                } catch (Exception e) {
                    LogUtils.d("Download", "Download***Failed" + e.getMessage());
                    LogUtils.logException(e);
                }
            }
        });
    }

    // 阅读规则
    private void bindReadRuleButton() {
        mBlueProgressBar.setProgress(100);
        mBlueProgressBar.setProgressText(activityContext.getResources().getString(R.string.activities_detail_read_rule));
        mBlueProgressBar.setVisibility(View.VISIBLE);
        mOrangeProgressBar.setVisibility(View.INVISIBLE);
        mProgressBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mScrollview.smoothScrollTo(0, mRuleLayout.getTop());
            }
        });
    }

    // 根据已有下载任务刷新下载按钮
    final void refreshDownloadState() {
        // Called before getInstance on every refresh, including refreshes from the install
        // receiver.
        DownloadManager.init(FLApplication.getInstance());
        downloadTask = DownloadManager.getInstance().getTask(activityId);

        if (downloadTask == null) {
            // The save path is the download directory plus the activity id with an .apk extension.
            // The task key is activityId, while the file name comes from the detail's activity id.
            final String filepath =  PathConfig.getDownloadDir() + File.separator + activityDetail.getActivity_id() + ".apk";
            downloadTask = new DownloadTask(activityId, activityDetail.getDownload_url(), filepath);
            mOrangeProgressBar.setProgress(0);
            mOrangeProgressBar.setVisibility(View.INVISIBLE);

            mBlueProgressBar.setProgress(100);
            mBlueProgressBar.setProgressText("立即领取");
            mBlueProgressBar.setVisibility(View.VISIBLE);

        } else {
            // URL改变-删除旧URL对应的下载对象和文件
            if (!downloadTask.getUrl().equals(activityDetail.getDownload_url())){
                String path;
                try {
                    path = downloadTask.getSavePath();
                    File f = new File(path);
                    DownloadFileHelper.deleteDownload(activityContext,activityId,f);
                    downloadTask = null;

                    path = PathConfig.getDownloadDir() + File.separator + activityDetail.getActivity_id() + ".apk";
                    downloadTask = new DownloadTask(activityId, activityDetail.getDownload_url(), path);

                    mOrangeProgressBar.setProgress(0);
                    mOrangeProgressBar.setVisibility(View.INVISIBLE);
                    mBlueProgressBar.setProgress(0);
                    mBlueProgressBar.setProgressText("重新下载");
                    mBlueProgressBar.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    LogUtils.logException(e);
                }
                // Returns here so the progress of the discarded task is not drawn over the reset
                // bars.
                return;
            }

            // Adds up the bytes downloaded across all blocks. For example, blocks with 300 and 200
            // bytes give 500.
            int currentProgress = 0;
            for (DownloadBlock fi : downloadTask.getBlocks()) {
                currentProgress += fi.getDownloadedSize();
            }
            if (currentProgress == 0) {
                mOrangeProgressBar.setProgress(0);
                mOrangeProgressBar.setVisibility(View.INVISIBLE);
                mBlueProgressBar.setProgress(0);
                mBlueProgressBar.setProgressText("下载");
                mBlueProgressBar.setVisibility(View.VISIBLE);
            } else {
                int length = downloadTask.getTotalSize();
                // When every byte is present, the task is drawn as status 3 at 100, which shows
                // install if the file exists or download otherwise.
                if (currentProgress == length) {
                    this.updateDownloadProgress(3, 100);
                } else {
                    // Multiplying as a long keeps large sizes from overflowing before the
                    // division. For example, 500 of 1000 bytes gives 50, drawn as status 1 with a
                    // continue button.
                    int progress = (int) ((currentProgress * 100L) / length);
                    // Clamps a negative result to 0.
                    if (progress < 0) {
                        progress = 0;
                    }
                    this.updateDownloadProgress(1, progress);
                }
            }

        }
    }

    // 触发下载点击操作
    final void onDownloadClick() {
        if (!NetworkUtil.isNetworkAvailable(activityContext)) {
            showNetworkDialog(activityContext, 1, null);
        } else {
            FLApplication app = FLApplication.getInstance();
            // The service reads the key, URL, save path, file type and notification flag from
            // these extras; the start and stop helpers add the action.
            Intent intent = new Intent(app, DownloadService.class);
            intent.putExtra("download_key", downloadTask.getKey());
            intent.putExtra("download_url", downloadTask.getUrl());
            intent.putExtra("save_path", downloadTask.getSavePath());
            intent.putExtra("download_file_type", -1);
            intent.putExtra("notification_show", false);
            int status = downloadTask.getStatus();
            // The stored progress is passed on so the bar keeps its percentage when it switches
            // state.
            int progress = downloadTask.getProgress();

            // 根据状态确定用户操作
            switch (status) {
                case 0:
                case 1:
                case 5:
                    // Off Wi-Fi, the download starts at once only when the saved preference is
                    // true. Otherwise dialog type 2 asks first and starts the download when the
                    // user confirms.
                    if (!"Wi-Fi".equals(NetworkUtil.getNetworkType(activityContext))) {
                        boolean isChecked = false;
                        try {
                            isChecked = (boolean) PreferenceHelper.getValue(activityContext
                                    , PreferenceConfig.PREFERENCE_FILE_NAME, "DetailActivity_CHECK_WIFI_KEY", false);

                        } catch (Exception e) {
                            LogUtils.logException(e);
                        }
                        if (isChecked == true) {
                            // Writing status 0 draws the downloading bar right away, before any
                            // progress event arrives.
                            updateDownloadProgress(0, progress);
                            startDownloadService(activityContext, intent);
                        } else {
                            showNetworkDialog(activityContext, 2, intent);
                        }
                    } else {
                        // 下载中-进度条
                        updateDownloadProgress(0, progress);
                        startDownloadService(activityContext, intent);
                    }

                    break;
                // Writing status 1 shows the orange continue bar, so the next click reaches the
                // start branch again.
                case 2:
                case 4:
                    updateDownloadProgress(1, progress);
                    stopDownloadService(activityContext, intent);
                    break;
                // When the saved file exists it is installed; otherwise the service is started
                // again, without drawing a new state here.
                case 3:// 安装
                    // apk文件不存在时重新下载
                    if (downloadTask.getSavePath() != null && new File(downloadTask.getSavePath()).exists()) {
                        ActivityUtils.installApk(FLApplication.getInstance(), downloadTask.getSavePath());
                    } else {// 下载
                        startDownloadService(activityContext, intent);
                    }
                    break;
            }
        }
    }

    /**
     * 根据下载状态刷新进度条
     */
    private void updateDownloadProgress(int status, int progress) {

        // Storing the status on the task is what onDownloadClick branches on next, until a
        // progress event or refresh writes another one.
        downloadTask.setStatus(status);
        downloadTask.setProgress(progress);
        mBlueProgressBar.setProgress(progress);
        mOrangeProgressBar.setProgress(progress);
        LogUtils.d("Download", "Download*RefreshProgress---->status:" + status + "-----progress:" + progress);

        switch (status) {
            case 0:
            case 2:
            case 4:
                // For example, a progress of 42 shows "下载中42%".
                mBlueProgressBar.setProgressText("下载中" + progress + "%");
                mBlueProgressBar.setVisibility(View.VISIBLE);

                mOrangeProgressBar.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mBlueProgressBar.setVisibility(View.INVISIBLE);

                mOrangeProgressBar.setProgressText("继续");
                mOrangeProgressBar.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (downloadTask.getSavePath() != null
                        && new File(downloadTask.getSavePath()).exists()) {
                    mBlueProgressBar.setVisibility(View.INVISIBLE);

                    mOrangeProgressBar.setProgressText("安装");
                    mOrangeProgressBar.setVisibility(View.VISIBLE);
                } else {
                    // The file is gone, so the bar falls back to 0 with the download label even
                    // though the status stays 3; a click then restarts the download.
                    mBlueProgressBar.setProgress(0);
                    mBlueProgressBar.setProgressText("下载");
                    mBlueProgressBar.setVisibility(View.VISIBLE);

                    mOrangeProgressBar.setVisibility(View.INVISIBLE);
                }
                break;
            case 5:// 下载出错
                // A new error dialog opens each time status 5 is drawn.
                showNetworkDialog(activityContext, 3, null);

                mBlueProgressBar.setVisibility(View.INVISIBLE);
                mOrangeProgressBar.setProgressText("继续");
                mOrangeProgressBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the service with the start action and registers a local broadcast filter under
     * activityId for the service's action string.
     */
    private void startDownloadService(Context context, Intent intent) {
        intent.putExtra("download_action", "action_start_download");
        context.startService(intent);
        LocalBroadcastHelper.registerFilter(activityId, new IntentFilter("com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action"));
    }

    /**
     * Reuses the same intent extras with the stop action, sent through startService as well.
     */
    private void stopDownloadService(Context context, Intent intent) {
        intent.putExtra("download_action", "action_stop_download");
        context.startService(intent);
    }

    /**
     * 处理标题栏透明渐变
     */
    private void updateScrollProgress(int scrollY) {

        if (scrollY > 0 && scrollY < scrollRange) {
            // For example, with scrollY 100 and scrollRange 400, progress is 25, so the shadow
            // gets 12 and the button backgrounds get 75.
            float progress = (float) Math.abs(scrollY) / (float) Math.abs(scrollRange) * 100;
            mTitleBar.setBackgroundAlphaPercent((int) progress);
            mTitleBar.setShadowAlphaPercent((int) (progress / 2));
            mTitleBar.setTransparentMode(true);
            float rProgress = 100f - progress;
            mBackBtnShape.setAlpha(AlphaUtils.toAlpha((int)rProgress));
            mShareBtnShape.setAlpha(AlphaUtils.toAlpha((int)rProgress));
            if (scrollY <= scrollRange / 2) {
                // For example, with scrollY 100 and scrollRange 400, the half range is 200, so the
                // white icons get 100 - 100/200 × 100 = 50.
                progress = 100f - (float) Math.abs(scrollY) / (float) Math.abs(scrollRange / 2) * 100;
                mBackBtnIv.setImageResource(R.drawable.icon_titlebar_back_white_selector);
                mBackBtnIv.setAlpha(AlphaUtils.toAlpha((int)progress));
                mShareBtnIv.setImageResource(R.drawable.icon_titlebar_share_white_selector);
                mShareBtnIv.setAlpha(AlphaUtils.toAlpha((int)progress));
            } else if (scrollY > scrollRange / 2) {
                // For example, with scrollY 300 and scrollRange 400, the blue icons get (300 -
                // 200)/200 × 100 = 50.
                progress = (float) Math.abs(scrollY - scrollRange / 2) / (float) Math.abs(scrollRange / 2) * 100;
                mBackBtnIv.setImageResource(R.drawable.icon_titlebar_back_blue_selector);
                mBackBtnIv.setAlpha(AlphaUtils.toAlpha((int)progress));
                mShareBtnIv.setImageResource(R.drawable.icon_titlebar_share_blue_selector);
                mShareBtnIv.setAlpha(AlphaUtils.toAlpha((int)progress));
            }
        } else if (scrollY >= scrollRange) {
            // Past the banner, the bar becomes fully opaque with blue icons.
            setTitleTransparent(true);
        } else if (scrollY <= 0) {
            // At or above the top, the bar returns to fully transparent with white icons.
            setTitleTransparent(false);
        }
    }

    /**
     * 重置Title区域透明
     */
    private void setTitleTransparent(boolean isTransparent) {
        // true gives an opaque bar with half shadow, hidden button backgrounds and blue icons;
        // false gives a transparent bar with no shadow, full button backgrounds and white icons.
        if (isTransparent) {
            mTitleBar.setBackgroundAlphaPercent(100);
            mTitleBar.setShadowAlphaPercent(50);
            mTitleBar.setTransparentMode(false);

            mBackBtnShape.setAlpha(0f);
            mShareBtnShape.setAlpha(0f);

            mBackBtnIv.setImageResource(R.drawable.icon_titlebar_back_blue_selector);
            mShareBtnIv.setImageResource(R.drawable.icon_titlebar_share_blue_selector);
        } else {
            mTitleBar.setBackgroundAlphaPercent(0);
            mTitleBar.setShadowAlphaPercent(0);
            mTitleBar.setTransparentMode(true);

            mBackBtnShape.setAlpha(1);
            mShareBtnShape.setAlpha(1);

            mBackBtnIv.setImageResource(R.drawable.icon_titlebar_back_white_selector);
            mShareBtnIv.setImageResource(R.drawable.icon_titlebar_share_white_selector);
        }

        // The gradient step may have left the icons partly faded, so both final states restore
        // full icon opacity.
        mBackBtnIv.setAlpha((float) 1);
        mShareBtnIv.setAlpha((float) 1);
    }

    /**
     * The link goes to the clipboard before the dialog opens, so it is already copied whichever
     * button the user presses.
     */
    private void showWarningWithLink(String warning, String websiteLink) {
        ClipboardUtils.copy(activityContext, websiteLink);
        showWarningDialog(warning);
    }

    private void showWarningDialog(String content) {
        final FLAlertDialog dialog = new FLAlertDialog(activityContext);
        // The dialog is shown before its title, message and buttons are set.
        dialog.show();
        dialog.setTitleText(0,"温馨提示");
        dialog.setMessage(content);
        dialog.setLeftButton(0, "取消", new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The right button launches a fixed component of an external app by package and class
        // name; a failure to start it, such as the app not being installed, is logged.
        dialog.setRightButton(0, "打开微信", new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                    activityContext.startActivity(intent);
                }catch (Exception e){
                    LogUtils.logException(e);
                }
            }
        });

    }

    /**
     * Dialog type 1 reports that there is no network, type 2 warns about mobile data and starts
     * the download when confirmed, and type 3 reports a download error. Any other type shows
     * nothing.
     */
    private void showNetworkDialog(Context context, int dialogType, final Intent intent) {

        final FLAlertDialog dialog = new FLAlertDialog(context);

        switch (dialogType) {
            case 1:
                dialog.show();
                dialog.setTitleText(0,"下载提示");
                dialog.setMessage("当前没有网络，请稍后重试");
                dialog.setDismissOnTouchOutside(false);
                dialog.setLeftButtonVisibility(View.INVISIBLE);
                dialog.setRightButton(0, "我知道了", new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                break;
            case 2:
                boolean isChecked = false;
                try {
                    isChecked = (boolean) PreferenceHelper.getValue(activityContext
                            , PreferenceConfig.PREFERENCE_FILE_NAME, "DetailActivity_CHECK_WIFI_KEY", false);

                } catch (Exception e) {
                    LogUtils.logException(e);
                }
                // The warning is shown only while the preference is false; when it is true, this
                // call shows nothing and starts nothing.
                if (isChecked == false) {

                    dialog.show();
                    dialog.setTitleText(0,"下载提示");
                    dialog.setMessage("当前为2G/3G/4G网络，下载将产生流量");
                    dialog.setDismissOnTouchOutside(false);
                    dialog.setCheckBoxVisibility(View.VISIBLE);
                    dialog.setLeftButton(0, "取消", new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setRightButton(0, "点击继续", new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Confirming draws the downloading state at 0 percent before starting
                            // the service with the intent built in onDownloadClick.
                            updateDownloadProgress(0, 0);
                            startDownloadService(activityContext, intent);
                        }
                    });
                }
                break;
            case 3:
                dialog.show();
                dialog.setTitleText(0,"下载提示");
                dialog.setMessage("下载出现异常，请稍后再试");
                dialog.setDismissOnTouchOutside(false);
                dialog.setLeftButtonVisibility(View.INVISIBLE);
                dialog.setRightButton(0, "我知道了", new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Fills a share dialog from the list-item info, or from the loaded detail when its id text is
     * not empty, passes the URL through formatShareUrl, and sets share type "1".
     */
    final void share() {
        if(this.activityInfo == null) return ;

        String url = activityInfo.getHref();
        String title = activityInfo.getProduct_name();
        String content = activityInfo.getActivity_title();
        String imagePath = activityInfo.getLogo_url();
        // This local variable hides the field of the same name for the rest of the method.
        String activityId = activityInfo.getActivity_id();

        if(activityDetail != null && (!StringUtils.isEmpty("" + activityDetail.getActivity_id()))) {
            url = activityDetail.getShare_href();
            title = activityDetail.getActivity_title();
            content = activityDetail.getShort_activity_desc();
            imagePath = activityDetail.getLogo_url();
            activityId = activityDetail.getActivity_id();
        }

        url = ActivityUtils.formatShareUrl(url);

        ShareDialog shareDialog = new ShareDialog(activityContext);
        shareDialog.setShareUrl(url);
        shareDialog.setShareTitle(title);
        shareDialog.setShareContent(content);
        shareDialog.setImageUrl(imagePath);
        shareDialog.setActivityId(activityId);
        shareDialog.setShareType("1");
        shareDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDownloadProgress(DownloadProgressEvent event) {
        String downloadKey = event.getKey();
        if(TextUtils.isEmpty(downloadKey) || !downloadKey.equals(activityId))
            return;

        int status = event.getStatus();
        int progress = event.getProgress();
        // Redraws only while both progress bars are present.
        if(mBlueProgressBar != null && mOrangeProgressBar != null)
            updateDownloadProgress(status, progress);
    }

    @Override
    protected void onActionEvent(ActionEvent event) {
        loadActivityDetail();
    }

    // 应用安装状态变化
    private BroadcastReceiver installReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 收到通知刷新下载按钮
            if (downloadRequested) {
                refreshDownloadState();
            }
        }

    };

}
